/*
 * Shows a full-screen dialog listing countries for phone login, filters it by what the user types,
 * and hands the chosen country to the shared view model before closing. onCreateView inflates the
 * layout, gets the activity-scoped SdkAuthViewModel, observes its country list and asks it to
 * fetch the login config. Each emitted list rebuilds phoneCodesData and a new CountryAdapter, and
 * the toolbar search filters phoneCodesData into that adapter, so search has an effect only after
 * the first list arrives. newInstance stores the current location id in the arguments under a key
 * resolved through decodeString when the class loads.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.graphql.NamedRef
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.DialogCountrySelectorTakeoverBinding
import kotlin.jvm.JvmStatic

class CountrySelectorTakeoverDialogFragment : AppCompatDialogFragment() {
    /**
     * Full list of selectable countries; filtering builds new lists from it and never changes it,
     * so clearing the query restores every entry.
     */
    private val phoneCodesData = ArrayList<PhoneCodeListWrapper>()

    private var countrySelectedListener: OnCountrySelectedListener? = null
    /**
     * Replaced on every country update; search calls go to the latest one and do nothing while it
     * is still null.
     */
    var adapter: CountryAdapter? = null
    var viewModel: SdkAuthViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DialogCountrySelectorTakeoverBinding.inflate(inflater, container, false)

        binding.recyclerView.setHasFixedSize(true)

        // May be null; later compared case-insensitively with each country id to mark the user's
        // current location.
        val currentLocationCountryId = arguments?.getString(decodeString(""))

        countrySelectedListener = OnCountrySelectedListener { code -> selectCountry(code) }
        // Scoped to the host activity so the selection reaches whatever shares that view model; if
        // no activity is attached, viewModel stays null and the observe and fetch calls below are
        // skipped.
        activity?.let {
            viewModel = ViewModelProvider(it,
                SdkAuthViewModelFactory(it)
            ).get(SdkAuthViewModel::class.java)
        }

        // Each emission replaces the data and the adapter through updateCountries.
        viewModel?.getCountries()?.observe(this, Observer { countries -> updateCountries(binding.recyclerView, currentLocationCountryId, countries) })
        viewModel?.fetchLoginConfig()

        initToolBar(binding)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen in both directions, on every start.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun initToolBar(binding: DialogCountrySelectorTakeoverBinding) {
        binding.toolbar.run {
            setNavigationOnClickListener { onNavigationClicked(it) }
            inflateMenu(R.menu.toolbar_search_menu)
            val searchItem: MenuItem? = menu?.findItem(R.id.search)
            val searchView: SearchView? =
                searchItem?.actionView as SearchView?
            searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    if (!TextUtils.isEmpty(newText)) {
                        // Case-insensitive prefix match on the country name, e.g. "un" keeps
                        // "United States" but not "Tunisia".
                        val filtered = phoneCodesData.filter { wrapper -> wrapper.phoneCode.name.startsWith(newText as String, true) }
                        adapter?.swapData(filtered)
                    } else {
                        adapter?.swapData(phoneCodesData)
                    }
                    // Returning false leaves the SearchView's own handling of the change in place.
                    return false
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    return false
                }
            } as SearchView.OnQueryTextListener)

            searchView?.queryHint = getString(R.string.search)
            // Opens the search field expanded and focused, ready for typing.
            searchView?.isIconified = false
            searchView?.requestFocusFromTouch()
            // collapseSearchView returns true, which tells the SearchView that the close is
            // handled and its default close behaviour is skipped.
            searchView?.setOnCloseListener { collapseSearchView(searchItem) }
        }
    }

    private fun collapseSearchView(item: MenuItem?): Boolean {
        item?.collapseActionView()
        return true
    }

    // Rebuilds the selectable list from the loaded countries, skipping entries without id, code or name.
    private fun updateCountries(recyclerView: RecyclerView, currentLocationId: String?, countries: List<NamedRef>) {
        phoneCodesData.clear()
        // An entry is flagged as the current location when its id equals currentLocationId
        // ignoring case, e.g. "us" and "US".
        countries.mapTo(ArrayList(countries.size)) {
            val countryName = it.name
            val countryId = it.id
            val countryCode = it.ref?.value
            if (countryName != null && countryId != null && countryCode != null) {
                phoneCodesData.add(PhoneCodeListWrapper(PhoneCode(countryId, countryCode, countryName), countryId.equals(currentLocationId, true)))
            }
        }

        // A fresh adapter over the same backing list; its listener routes taps to selectCountry.
        adapter = CountryAdapter(countrySelectedListener, phoneCodesData)

        recyclerView.adapter = adapter
    }

    private fun onNavigationClicked(view: View) = dismiss()

    /**
     * Logs the choice, passes it to the view model and closes the dialog, so the caller learns the
     * result only through the view model.
     */
    private fun selectCountry(code: PhoneCode) {
        Log.debug(decodeString(""), decodeString("") + code)
        viewModel?.handleCountryCodeSelected(code)
        dismiss()
    }

    /**
     * Implemented by the lambda in onCreateView.
     */
    fun interface OnCountrySelectedListener {
        fun onCountrySelected(phoneCode: PhoneCode)
    }

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        private lateinit var argumentKey: String

        init {
            initStrings(false)
        }

        const val TAG: String = ""

        const val ARG_CURRENT_LOCATION_ID: String = ""

        private fun initStrings(z: Boolean) {
            if (z) {
                initStrings(false)
            }
            argumentKey = decodeString("")
        }

        @JvmStatic
        fun newInstance(currentLocationCountryId: String? = null): CountrySelectorTakeoverDialogFragment {
            // STYLE_NO_FRAME with the dialog theme; a null id is stored as is.
            return CountrySelectorTakeoverDialogFragment()
                .apply { setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Dialog) }
                .apply { arguments = Bundle().apply { putString(argumentKey, currentLocationCountryId) } }
        }

        // Decodes a string by XOR-ing each character with a lazily built key table.
        @JvmStatic
        fun decodeString(str: String): String {
            // The table is built once, on the first call, and reused; each output character is the
            // input character XOR the table entry at the same index, so output length equals input
            // length and applying the function twice returns the input.
            var table = decodeTable
            if (table == null) {
                val length = 32767
                table = CharArray(length)
                decodeTable = table
                var seed = 3
                for (i2 in 0 until length) {
                    // All terms are non-negative, so each entry lies in 0 to 62 and changes only
                    // the low six bits of a character.
                    seed = (seed + (seed xor i2) + 32) % 63
                    table[i2] = seed.toChar()
                }
            }

            return buildString {
                val cArr = CharArray(str.length)
                val charArray = str.toCharArray()
                for (i3 in str.indices) {
                    cArr[i3] = (charArray[i3].code xor table[i3].code).toChar()
                }
                append(String(cArr))
            }
        }
    }
}
