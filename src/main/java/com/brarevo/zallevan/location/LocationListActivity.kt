package com.brarevo.zallevan.location

import android.content.Intent
import android.location.Address
import android.location.Location
import android.view.View
import android.widget.ArrayAdapter
import base.BaseActivity
import com.brarevo.zallevan.R
import databinding.LocationListBinding

/**
 * Lists the places Geocoder knows around the current position; a tap returns the picked place
 * with RESULT_OK: its address in [EXTRA_ADDRESS], the position in [EXTRA_LATITUDE] and
 * [EXTRA_LONGITUDE].
 */
class LocationListActivity : BaseActivity() {

    private lateinit var binding: LocationListBinding

    override fun inflateLayout(): View {
        binding = LocationListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // Shows "locating", then the failure or "nothing found" while the list is empty
        binding.list.emptyView = binding.emptyText
        LocationHelper.findPlaces(this, MAX_PLACES, ::showPlaces) { binding.emptyText.text = it }
    }

    private fun showPlaces(location: Location, places: List<Address>) {
        binding.emptyText.setText(R.string.location_none)
        val names = places.mapNotNull { it.getAddressLine(0) ?: it.featureName }
        binding.list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
        // The coordinates are the device's own: the places only name where it is.
        binding.list.setOnItemClickListener { _, _, position, _ ->
            setResult(
                RESULT_OK, Intent()
                    .putExtra(EXTRA_ADDRESS, names[position])
                    .putExtra(EXTRA_LATITUDE, location.latitude)
                    .putExtra(EXTRA_LONGITUDE, location.longitude)
            )
            finish()
        }
    }

    companion object {
        const val EXTRA_ADDRESS = "address"
        const val EXTRA_LATITUDE = "latitude"
        const val EXTRA_LONGITUDE = "longitude"
        private const val MAX_PLACES = 10
    }
}
