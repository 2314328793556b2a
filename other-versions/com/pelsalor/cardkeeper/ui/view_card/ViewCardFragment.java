/*
 * Inflates a single-card screen into a binding, checking that each required child view exists,
 * then collects the view model's state flow for this fragment's lifecycle and wires the actions
 * button. The view model behind that state is created lazily, on its first read in onViewCreated.
 */
package com.pelsalor.cardkeeper.ui.view_card;

import B2.FactoryProducer;

import D7.CardViewBinding;

import F.LifecycleUtils;

import M7.BaseBindingFragment;

import S7.ViewModelLazyInit;

import a8.CardCollector;
import a8.ViewCardBaseViewModel;
import a8.ViewCardViewModel;
import a8.ViewCardState;
import a8.ViewModelOwnerProducer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsalor.common.ui_kit.xml.WrapContentHeightViewPager;
import com.rd.PageIndicatorView;

import g9.C_2;
import g9.Q_2;

import j5.ActionsBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import o2.h_2;

public final class ViewCardFragment
      extends BaseBindingFragment<CardViewBinding, ViewCardBaseViewModel> {

   /**
    * A second view-model holder for the same ViewCardViewModel class, built with owner producer 0;
    * onViewCreated reads state through viewModelLazy, not through this field.
    */
   public final h_2 viewModel = new h_2(
         Reflection.getOrCreateKotlinClass(ViewCardViewModel.class), new ViewModelOwnerProducer(this, 0));

   /**
    * Declared as Object but assigned the kotlin Lazy built in the constructor, so readers cast it
    * back to Lazy.
    */
   public final Object viewModelLazy;

   public ViewCardFragment() {

      super();
      final ViewModelOwnerProducer parent = new ViewModelOwnerProducer(this, 1);
      final FactoryProducer factoryProducer = new FactoryProducer(14, this);
      // LazyThreadSafetyMode.NONE skips synchronisation, so the first getValue must happen on a
      // single thread; nothing is created until that first read.
      this.viewModelLazy =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInit(this, parent, factoryProducer, 1));
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {

      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      // This first read of the lazy produces the view model, whose value is cast to ViewCardState
      // to reach its state flow.
      Q_2 stateFlow = ((ViewCardState) ((Lazy) viewModelLazy).getValue()).state;

      C_2 lifecycleStateFlowCollector = new C_2(stateFlow);
      CardCollector cardCollector = new CardCollector(this, null);
      // Collection is tied to this fragment through LifecycleUtils, with CardCollector receiving
      // the values of the flow wrapped in C_2.
      LifecycleUtils.launchCollect(this, lifecycleStateFlowCollector, cardCollector);
      ViewBinding binding = super.binding;
      // checkNotNull throws NullPointerException when the binding is null, so this must run only
      // while the base class holds a binding.
      Intrinsics.checkNotNull(binding);
      AppCompatImageButton actionButton = (AppCompatImageButton) ((CardViewBinding) binding).actions.button;
      actionButton.setOnClickListener(new R5.ClickListener(4, this));
   }

   @Override
   public final FrameLayout getBannerContainer() {

      ViewBinding binding = super.binding;
      // Same null check as in onViewCreated: calling this while no binding exists throws instead
      // of returning null.
      Intrinsics.checkNotNull(binding);
      FrameLayout bannerContainer = ((CardViewBinding) binding).bannerContainer;
      Intrinsics.checkNotNullExpressionValue(bannerContainer, "bannerContainer");
      return bannerContainer;
   }

   @Override
   public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup viewGroup) {

      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // With attachToRoot false the inflated root is returned unattached, and it is later cast to
      // LinearLayoutCompat.
      View view = inflater.inflate(2131492922, viewGroup, false);
      // Tracks the id of the view being looked up, reported if it is missing.
      int missingId = 2131296353;
      // Required children are looked up one after another, and missingId is advanced just before
      // each lookup, so the id still held when a lookup returns null is the one that failed. For
      // example, if the pager is absent, missingId holds the pager id when control falls through
      // to the throw at the end.
      FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131296353);
      if (bannerContainer != null) {
         missingId = 2131296537;
         WrapContentHeightViewPager viewPager = (WrapContentHeightViewPager) ViewBindings.findChildViewById(
               view, 2131296537);
         if (viewPager != null) {
            missingId = 2131296676;
            PageIndicatorView viewPagerIndicator = (PageIndicatorView) ViewBindings.findChildViewById(
                  view, 2131296676);
            if (viewPagerIndicator != null) {
               missingId = 2131296825;
               View actionsView = ViewBindings.findChildViewById(view, 2131296825);
               if (actionsView != null) {
                  // Missing children of the actions view are reported through missingActionsId rather
                  // than missingId, and are thrown inside this branch.
                  int missingActionsId = 2131296508;
                  AppCompatImageButton actionButton = (AppCompatImageButton) ViewBindings.findChildViewById(
                        actionsView, 2131296508);
                  if (actionButton != null) {
                     // The actions view becomes the root of the nested ActionsBinding, so it must
                     // be a ConstraintLayout or this cast throws ClassCastException.
                     ConstraintLayout actionsLayout = (ConstraintLayout) actionsView;
                     AppCompatTextView actionTitle = (AppCompatTextView) ViewBindings.findChildViewById(
                           actionsView, 2131296849);
                     if (actionTitle != null) {
                        ActionsBinding actionsBinding = new ActionsBinding(
                              actionsLayout,
                              actionButton,
                              actionTitle,
                              6);
                        return new CardViewBinding(
                              (LinearLayoutCompat) view,
                              bannerContainer,
                              viewPager,
                              actionsBinding);
                     }
                     // Reached only when the title is missing; when the button is missing this
                     // line is skipped and the button id stays in missingActionsId.
                     missingActionsId = 2131296849;
                  }

                  // The name is resolved through the actions view's resources, and a
                  // NullPointerException is thrown instead of returning a partial binding.
                  String actionsResourceName = actionsView.getResources().getResourceName(missingActionsId);

                  String actionsMessage = "Missing required view with ID: ".concat(actionsResourceName);

                  throw new NullPointerException(actionsMessage);
               }
            }
         }
      }

      // Any missing top-level child ends here, named by whatever missingId held when its lookup
      // failed.
      String resourceName = view.getResources().getResourceName(missingId);

      String bannerContainerMessage = "Missing required view with ID: ".concat(resourceName);

      throw new NullPointerException(bannerContainerMessage);
   }
}
