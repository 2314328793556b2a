/*
 * Shows a list of cards and switches between a detailed and a compact adapter according to a
 * stored is_detailed flag. The list, header, search bar and top-cards strip all hang off one
 * generated binding built in createBinding. The constructor creates a lazy CardsViewModel and two
 * empty adapter holders, and v then fills those holders. H hides the header and search panel,
 * wires every button and the search input, starts loading, and observes the view model's cards,
 * topCards, state and events. D reads the adapters stored by v, so v has to run before D.
 */
package com.pelsalor.cardkeeper.ui.cards;

import A2.O_2;

import F.g_2;

import R8.k_2;
import R8.s_2;

import U8.a_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseFragment;

import callbacks.CardClickHandler;

import cards.CardsCallback;
import cards.CardsClickListener;
import cards.CardsEventsCollector;
import cards.CardsListener;
import cards.LiveDataCallback;
import cards.SearchTextWatcher;

import com.pelsalor.cardkeeper.ui.cards.views.TopCardsView;

import databinding.FragmentCardsBinding;

import header.HeaderBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import listeners.ItemClickHandler;

import main.MainActivity;

import model.Card;

import o2.w_2;
import o2.z;

import search.SearchBarBinding;

import viewmodel.CardsViewModel;
import viewmodel.FactoryProducer;
import viewmodel.ObserverAdapter;

import views.DetailedCardsAdapter;
import views.NotDetailedCardsAdapter;

public final class CardsFragment extends BaseFragment<FragmentCardsBinding, CardsListener> {
    /**
     * Two property descriptors built in the static block: index 0 keys the detailed adapter holder
     * and index 1 keys the compact one, and v and both getters use the same indices.
     */
    public static final KProperty[] adapterProperties;
    /**
     * Declared as Object but always assigned a kotlin Lazy in the constructor; getViewModel casts
     * it back before reading the value.
     */
    public final Object viewModelDelegate;
    public final a_2 detailedCardsAdapterDelegate;
    public final a_2 notDetailedCardsAdapterDelegate;
    /**
     * A single watcher created once per fragment and attached to the search input in H.
     */
    public final SearchTextWatcher searchWatcher;

    /**
     * Static helper that takes the fragment explicitly, so callers outside the instance can
     * trigger navigation for a tapped card.
     */
    public static final void openCard(CardsFragment cardsFragment, Card card) {
        // The listener is cast to MainActivity, so a listener of any other type fails here with a
        // ClassCastException.
        MainActivity activity = (MainActivity) cardsFragment.getListener();
        // getClass() on a null activity throws a NullPointerException, so a missing listener fails
        // before any navigation is attempted.
        activity.getClass();
        int cardId = card.id;
        w_2 destination = activity.getNavController().b.f();
        // Navigation happens only when the current destination exists and its id matches; any
        // other destination, or none, makes the tap do nothing, so a repeated tap cannot stack a
        // second navigation.
        if (destination != null && destination.Y.a == 2131296375) {
            z navController = activity.getNavController();
            Bundle bundle = new Bundle();
            // The card id is passed under the key "cardId", which the receiving destination must
            // read with the same key.
            bundle.putInt("cardId", cardId);
            navController.a(2131296313, bundle, null);
        }
    }

    @Override
    public final void D() {
        M0 = true;
        // The flag is read with false as the fallback, so a missing value selects the compact
        // branch below.
        if (B.d_2.s().a.getBoolean("is_detailed", false)) {
            ViewBinding adapterBinding = this.binding;
            Intrinsics.checkNotNull(adapterBinding);
            ((FragmentCardsBinding) adapterBinding).cardsList.setAdapter(getDetailedCardsAdapter());
            Context context = L();
            TypedValue typedValue = new TypedValue();
            // Resolves a theme attribute with resolveRefs set to true, so resourceId holds the
            // final drawable resource rather than another attribute reference.
            context.getTheme().resolveAttribute(2130904173, typedValue, true);
            int i = typedValue.resourceId;
            ViewBinding listBinding = this.binding;
            Intrinsics.checkNotNull(listBinding);
            RecyclerView recyclerView = ((FragmentCardsBinding) listBinding).cardsList;
            A2.k_2 divider = new A2.k_2(recyclerView.getContext());
            Drawable drawable = recyclerView.getContext().getDrawable(i);
            // If the theme gives no drawable, the detailed adapter is still set but no divider is
            // added.
            if (drawable != null) {
                divider.a = drawable;
                // The divider is added only while the list has no decoration yet
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.g(divider);
                }
                return;
            }
            return;
        }
        // Compact mode: the compact adapter is set and any divider left from detailed mode is
        // stripped.
        ViewBinding adapterBinding = this.binding;
        Intrinsics.checkNotNull(adapterBinding);
        ((FragmentCardsBinding) adapterBinding).cardsList.setAdapter(getNotDetailedCardsAdapter());
        ViewBinding countBinding = this.binding;
        Intrinsics.checkNotNull(countBinding);
        int itemDecorationCount = ((FragmentCardsBinding) countBinding).cardsList.getItemDecorationCount();
        if (itemDecorationCount <= 0) {
            return;
        }
        // Decorations are removed from the last one so that the remaining indices stay valid
        int i2 = itemDecorationCount - 1;
        while (true) {
            ViewBinding listBinding = this.binding;
            Intrinsics.checkNotNull(listBinding);
            RecyclerView recyclerView2 = ((FragmentCardsBinding) listBinding).cardsList;
            int itemDecorationCount2 = recyclerView2.getItemDecorationCount();
            if (i2 < 0 || i2 >= itemDecorationCount2) {
                throw new IndexOutOfBoundsException(i2 + " is an invalid index for size " + itemDecorationCount2);
            }
            int itemDecorationCount3 = recyclerView2.getItemDecorationCount();
            if (i2 < 0 || i2 >= itemDecorationCount3) {
                throw new IndexOutOfBoundsException(i2 + " is an invalid index for size " + itemDecorationCount3);
            }
            recyclerView2.X((O_2) recyclerView2.x0.get(i2));
            if (i2 <= 0) {
                return;
            }
            i2--;
        }
    }

    @Override
    public final void H(View view, Bundle bundle) {
        // Fails fast with a named error when the framework passes a null view.
        Intrinsics.checkNotNullParameter(view, "view");
        ViewBinding bindingForHeader = this.binding;
        Intrinsics.checkNotNull(bindingForHeader);
        ((ConstraintLayout) ((FragmentCardsBinding) bindingForHeader).header.container).setVisibility(View.GONE);
        ViewBinding bindingForPanel = this.binding;
        Intrinsics.checkNotNull(bindingForPanel);
        ((FrameLayout) ((FragmentCardsBinding) bindingForPanel).searchBar.panel).setVisibility(View.GONE);
        ViewBinding bindingForItemClick = this.binding;
        Intrinsics.checkNotNull(bindingForItemClick);
        ((FragmentCardsBinding) bindingForItemClick).topCards.setOnItemClickListener(new ItemClickHandler(28, this));
        ViewBinding bindingForHeight = this.binding;
        Intrinsics.checkNotNull(bindingForHeight);
        ((FragmentCardsBinding) bindingForHeight).topCards.setOnItemsHeightChanged(new CardsCallback(this));
        // Loading starts here, before the observers below are registered, so the first results
        // reach them as they arrive through the cards, topCards and state values.
        getViewModel().loadCards();
        ViewBinding bindingForFirstButton = this.binding;
        Intrinsics.checkNotNull(bindingForFirstButton);
        ((AppCompatImageButton) ((FragmentCardsBinding) bindingForFirstButton).searchBar.firstButton).setOnClickListener(new CardsClickListener(this, 0));
        ViewBinding bindingForHeaderButton = this.binding;
        Intrinsics.checkNotNull(bindingForHeaderButton);
        ((AppCompatImageButton) ((FragmentCardsBinding) bindingForHeaderButton).header.button).setOnClickListener(new CardsClickListener(this, 1));
        ViewBinding bindingForFourthButton = this.binding;
        Intrinsics.checkNotNull(bindingForFourthButton);
        ((AppCompatImageButton) ((FragmentCardsBinding) bindingForFourthButton).searchBar.fourthButton).setOnClickListener(new CardsClickListener(this, 2));
        ViewBinding bindingForThirdButton = this.binding;
        Intrinsics.checkNotNull(bindingForThirdButton);
        ((AppCompatImageButton) ((FragmentCardsBinding) bindingForThirdButton).searchBar.thirdButton).setOnClickListener(new CardsClickListener(this, 3));
        ViewBinding bindingForSecondButton = this.binding;
        Intrinsics.checkNotNull(bindingForSecondButton);
        ((AppCompatImageButton) ((FragmentCardsBinding) bindingForSecondButton).searchBar.secondButton).setOnClickListener(new CardsClickListener(this, 4));
        ViewBinding bindingForInput = this.binding;
        Intrinsics.checkNotNull(bindingForInput);
        ((AppCompatEditText) ((FragmentCardsBinding) bindingForInput).searchBar.input).addTextChangedListener(this.searchWatcher);
        // All three observers are tied to the owner returned by n(), and each LiveDataCallback
        // index selects which of the cards, topCards or state values the update is for.
        getViewModel().cards.e(n(), new ObserverAdapter(new LiveDataCallback(this, 0), 2));
        getViewModel().topCards.e(n(), new ObserverAdapter(new LiveDataCallback(this, 1), 2));
        getViewModel().state.e(n(), new ObserverAdapter(new LiveDataCallback(this, 2), 2));
        // The events stream is collected by a separate collector bound to this fragment, not
        // through the observer adapters above.
        g_2.k(this, getViewModel().events, new CardsEventsCollector(this, null));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated with attachToRoot set to false, so the parent only supplies
        // layout parameters and the caller decides when to attach the view.
        View inflate = layoutInflater.inflate(2131492918, viewGroup, false);
        // The variable i records the id of the top-level view being looked up, so a failed lookup
        // reports that id in the final exception.
        int i = 2131296449;
        View headerView = ViewBindings.findChildViewById(inflate, 2131296449);
        // The labelled block lets a missing list or top-cards view break out to the single
        // top-level throw at the end.
        missingView:
        {
            // When the header itself is missing, control falls straight to the final throw, which
            // still names the header id because i has not changed yet.
            if (headerView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) headerView;
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(headerView, 2131296507);
                // A missing header button is reported immediately using the header's own
                // resources.
                if (appCompatImageButton == null) {
                    String resourceName = headerView.getResources().getResourceName(2131296507);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                HeaderBinding headerBinding = new HeaderBinding(constraintLayout, constraintLayout, appCompatImageButton, 7);
                i = 2131296575;
                View searchView = ViewBindings.findChildViewById(inflate, 2131296575);
                if (searchView != null) {
                    // The variable i2 tracks the search bar child being looked up; if any of the
                    // six lookups fails, the code below names i2 in its exception.
                    int i2 = 2131296457;
                    AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(searchView, 2131296457);
                    if (appCompatEditText != null) {
                        i2 = 2131296506;
                        AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) ViewBindings.findChildViewById(searchView, 2131296506);
                        if (appCompatImageButton2 != null) {
                            i2 = 2131296512;
                            AppCompatImageButton appCompatImageButton3 = (AppCompatImageButton) ViewBindings.findChildViewById(searchView, 2131296512);
                            if (appCompatImageButton3 != null) {
                                i2 = 2131296519;
                                AppCompatImageButton appCompatImageButton4 = (AppCompatImageButton) ViewBindings.findChildViewById(searchView, 2131296519);
                                if (appCompatImageButton4 != null) {
                                    i2 = 2131296520;
                                    AppCompatImageButton appCompatImageButton5 = (AppCompatImageButton) ViewBindings.findChildViewById(searchView, 2131296520);
                                    if (appCompatImageButton5 != null) {
                                        i2 = 2131296725;
                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(searchView, 2131296725);
                                        if (frameLayout != null) {
                                            // The search root view is passed twice, once as the
                                            // root and once as the last view argument, and the
                                            // trailing 1 is forwarded unchanged to
                                            // SearchBarBinding.
                                            FrameLayout frameLayout2 = (FrameLayout) searchView;
                                            SearchBarBinding searchBarBinding = new SearchBarBinding((FrameLayout) searchView, appCompatEditText, appCompatImageButton2, appCompatImageButton3, appCompatImageButton4, appCompatImageButton5, frameLayout, frameLayout2, 1);
                                            i = 2131296710;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296710);
                                            if (recyclerView != null) {
                                                i = 2131296827;
                                                TopCardsView topCardsView = (TopCardsView) ViewBindings.findChildViewById(inflate, 2131296827);
                                                if (topCardsView != null) {
                                                    return new FragmentCardsBinding((ConstraintLayout) inflate, headerBinding, searchBarBinding, recyclerView, topCardsView);
                                                }
                                            }
                                            // Reached only when the list or the top-cards view is
                                            // missing; i already holds that view's id, so the
                                            // final throw names the right view.
                                            break missingView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when a search bar child is missing; i2 holds the id of the first
                    // child that was not found.
                    String resourceName2 = searchView.getResources().getResourceName(i2);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                }
            }
        }
        String resourceName3 = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
    }

    public final CardsViewModel getViewModel() {
        // The lazy uses LazyThreadSafetyMode.NONE, so there is no locking, and the first call must
        // not race with another thread.
        return (CardsViewModel) ((Lazy) this.viewModelDelegate).getValue();
    }

    @Override
    public final void v(Bundle bundle) {
        // The superclass setup runs first, and then both adapters are created once and stored for
        // the lifetime of this fragment instance.
        super.v(bundle);
        // In detailed mode, item interaction comes back to this fragment through CardsCallback,
        // the same callback type H gives the top-cards strip for height changes.
        DetailedCardsAdapter detailedAdapter = new DetailedCardsAdapter(new CardsCallback(this));
        KProperty[] properties = adapterProperties;
        KProperty property = properties[0];
        this.detailedCardsAdapterDelegate.b(property, detailedAdapter);
        // The compact adapter reports clicks through CardClickHandler; the 25 is passed unchanged
        // to it.
        NotDetailedCardsAdapter notDetailedAdapter = new NotDetailedCardsAdapter(new CardClickHandler(25, this));
        KProperty property2 = properties[1];
        this.notDetailedCardsAdapterDelegate.b(property2, notDetailedAdapter);
    }

    public final DetailedCardsAdapter getDetailedCardsAdapter() {
        KProperty property = adapterProperties[0];
        // Reads back the adapter that v stored under the same property at index 0.
        return (DetailedCardsAdapter) this.detailedCardsAdapterDelegate.a(property);
    }

    public final NotDetailedCardsAdapter getNotDetailedCardsAdapter() {
        KProperty property = adapterProperties[1];
        // Reads back the adapter that v stored under the property at index 1.
        return (NotDetailedCardsAdapter) this.notDetailedCardsAdapterDelegate.a(property);
    }

    public CardsFragment() {
        FactoryProducer factoryProducer = new FactoryProducer(2, this);
        // The view model is only built on the first getViewModel call, using the factory producer
        // created just above.
        this.viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new D9.k_2(this, factoryProducer, 3));
        // Both holders start empty and receive their adapters in v.
        this.detailedCardsAdapterDelegate = new a_2(0);
        this.notDetailedCardsAdapterDelegate = new a_2(0);
        this.searchWatcher = new SearchTextWatcher(this);
    }

    static {
        // The descriptors name the getter methods and their return types, and they serve as keys
        // for the two adapter holders.
        k_2 detailedProperty = new k_2(CardsFragment.class, "detailedCardsAdapter", "getDetailedCardsAdapter()Lcom/pelsalor/cardkeeper/ui/cards/views/DetailedCardsAdapter;", 0);
        s_2.a.getClass();
        adapterProperties = new KProperty[]{detailedProperty, new k_2(CardsFragment.class, "notDetailedCardsAdapter", "getNotDetailedCardsAdapter()Lcom/pelsalor/cardkeeper/ui/cards/views/NotDetailedCardsAdapter;", 0)};
    }
}
