package track

import com.amap.api.maps.model.LatLng

/**
 * Smooths a recorded GPS track before it is drawn: repeated points are dropped, then every point
 * but the first and last becomes the mean of its neighbours up to the smooth level on each side.
 */
class PathOptimizer {

    private var smoothLevel = 1

    fun setSmoothLevel(level: Int) {
        smoothLevel = maxOf(level, 0)
    }

    fun pathOptimize(points: List<LatLng>): MutableList<LatLng> {
        val track = points.filterIndexed { i, point -> i == 0 || point != points[i - 1] }
        return track.indices.mapTo(ArrayList()) { i ->
            if (i == 0 || i == track.lastIndex) return@mapTo track[i]
            val window = track.subList(maxOf(0, i - smoothLevel), minOf(track.lastIndex, i + smoothLevel) + 1)
            LatLng(window.sumOf { it.latitude } / window.size, window.sumOf { it.longitude } / window.size)
        }
    }
}
