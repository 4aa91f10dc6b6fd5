package com.lansafen.mobile.features.orders.impl.ui.order_details

import com.lansafen.mobile.features.orders.impl.model.Track

// Content type of a track item, looked up by its index.
internal class TracksByIndex(
    private val tracks: List<Track>,
) : (Int) -> Any? {

    /**
     * Every track maps to null, so all tracks share a single content type.
     */
    private val keySelector: (Track) -> Any? = NullTrackKey

    override fun invoke(index: Int): Any? = keySelector(tracks[index])
}
