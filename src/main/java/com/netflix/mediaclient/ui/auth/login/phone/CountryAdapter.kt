/*
 * Adapts a list of country phone codes for a RecyclerView, putting current-location entries first
 * and then sorting by name. swapData sorts new data the same way and redraws every row. Each row
 * shows the name and code, marks the current location with a label and a background, and passes
 * taps to the selection listener. A null list gives zero rows.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netflix.nfgsdk.R
import app.ui.holders.LocationHolder

class CountryAdapter(
    private val countrySelectionListener: CountrySelectorTakeoverDialogFragment.OnCountrySelectedListener?,
    listData: List<PhoneCodeListWrapper>?
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    private var countries: List<PhoneCodeListWrapper>? = sortData(listData)

    /**
     * false sorts before true, so entries with currentLocation true come first. Ties are broken by
     * name: Brazil (current), Chile and Argentina become Brazil, Argentina, Chile.
     */
    fun sortData(
        list: List<PhoneCodeListWrapper>?
    ): List<PhoneCodeListWrapper>? = list?.sortedWith(
        compareBy(
            { it.currentLocation.not() },
            { it.phoneCode.name }
        )
    )

    fun swapData(newData: List<PhoneCodeListWrapper>?) {
        this.countries = sortData(newData)
        // No diff is computed, so every visible row is bound again.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int =
        countries?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val wrapper = countries?.get(position)
        // If the entry or its phone code is null, the row is not bound.
        val code = wrapper?.phoneCode ?: return
        val context = holder.itemView.context
        holder.textView.text = context?.getString(R.string.country_name_and_phone_code, code.name, code.code)
        holder.itemView.setOnClickListener {
            countrySelectionListener?.onCountrySelected(wrapper.phoneCode)
        }
        // Both branches set the label and the background because holders are recycled, and a row
        // that was highlighted before must be reset.
        if (wrapper.currentLocation) {
            holder.currentLocationLabel.visibility = View.VISIBLE
            holder.itemView.setBackgroundResource(R.drawable.selected_country_background)
        } else {
            holder.currentLocationLabel.visibility = View.GONE
            holder.itemView.background = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val listItem = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.list_item_country_selector_takeover, parent, false)
        return ViewHolder(listItem)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = LocationHolder.bind(itemView)
        val textView: TextView = binding.text
        val currentLocationLabel: TextView = binding.currentLocationLabel
    }
}
