/*
 * Hosts the navigation host and picks the navigation graph's start screen from the first card list
 * that the view model emits. The graph is set only once; isNavGraphSet guards later emissions, and
 * lastCardsCount keeps the previous list size between them. Two billing observers run alongside:
 * one logs the in-app product details, and the other copies the no-ads entitlement into
 * CardsApp.prefs.areAdsOff. All three observers are bound to this activity's lifecycle.
 */
package com.pelsalor.cardkeeper.activities

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.pelsalor.cardkeeper.R
import com.pelsalor.cardkeeper.app.CardsApp
import com.pelsalor.cardkeeper.billing.BillingViewModel
import com.pelsalor.cardkeeper.databinding.ActivityMainBinding
import com.pelsalor.cardkeeper.viewModels.MainVm
import com.pelsalor.cardkeeper.viewModels.MainVmFactory

class MainActivity : AppCompatActivity() {

    private val viewModel by viewModels<MainVm> { MainVmFactory() }
    private val billingModel by viewModels<BillingViewModel>()
    /**
     * Assigned in onCreate before any observer is registered, because isNavGraphSet reads it from
     * inside those observers.
     */
    private lateinit var navController: NavController
    private lateinit var binding: ActivityMainBinding
    /**
     * Size of the card list at the previous emission, starting at 0 before the first one arrives.
     */
    private var lastCardsCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHost =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController
        viewModel.allCards.observe(this, { list ->
            if (!isNavGraphSet()) {
                // An empty list makes the add-first-card screen the start destination, while a
                // list of, for example, three cards makes the cards screen the start destination.
                val startDestination = when {
                    list.isEmpty() -> R.id.addFirstCardFragment
                    else -> R.id.cardsFragment
                }
                // The start destination is set on the inflated graph before it is assigned,
                // because assigning a graph to the NavController navigates to its start
                // destination.
                val graph = navController.navInflater.inflate(R.navigation.nav_graph)
                graph.setStartDestination(startDestination)
                navController.graph = graph
            } else if (lastCardsCount == 0) {
                if (list.isEmpty()) {

                } else {

                }
            }
            lastCardsCount = list.size
        })
        billingModel.inappSkuDetailsListLiveData.observe(this, { list ->
            list.forEach {
                Log.d("blabla", it.sku + " - " + it.price)
            }
            if (isNavGraphSet()) {
                Log.i("blabla", "is nav graph set ? ${isNavGraphSet()}")
            } else {
                Log.i("blabla", "last card count = $lastCardsCount")
            }
        })
        billingModel.noAdsLiveData.observe(this, {
            Log.d("blabla", "entitlement: ${it?.skuId}, is entitled ? ${it?.entitled}")
            // A null entitlement, or a null entitled flag, stores false, so ads count as on.
            CardsApp.prefs.areAdsOff = it?.entitled ?: false
        })
    }

    // Reading the graph throws while none has been set yet
    private fun isNavGraphSet(): Boolean = try {
        navController.graph
        true
    } catch (ex: IllegalStateException) {
        false
    }
}
