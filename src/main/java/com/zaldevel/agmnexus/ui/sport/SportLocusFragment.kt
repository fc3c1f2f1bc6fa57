/*
 * Shows one recorded workout's route and summary numbers (calories, duration, pace) on either an
 * AMap texture map or a Google MapView, choosing between them with
 * PlayServicesUtils.isGoogleMapEnabled(). initView builds the chosen map. initData loads the
 * current sport record from Global and calls refreshSportInfo, which fills the panel and parses a
 * "lng,lat;lng,lat" string into points, then passes them to the AMap or Google drawing method. On
 * the Google path the map instance arrives asynchronously, so onMapReady calls refreshSportInfo
 * again. The point lists, the map-type flags and isShowNoData are shared by drawing, camera
 * centring, map-type toggles, share-image capture and the export button, while the map views
 * receive the fragment's lifecycle callbacks.
 */
package com.zaldevel.agmnexus.ui.sport

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.StrokeStyle
import com.google.android.gms.maps.model.StyleSpan
import com.google.android.gms.maps.CameraUpdateFactory as GoogleCameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory as GoogleBitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng as GoogleLatLng
import com.google.android.gms.maps.model.MarkerOptions as GoogleMarkerOptions
import com.google.android.gms.maps.model.PolylineOptions as GooglePolylineOptions
import com.zaldevel.agmnexus.base.BaseApplication
import com.zaldevel.agmnexus.db.model.sport.SportModleInfo
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.AppUtils
import com.zaldevel.agmnexus.utils.PermissionUtils
import com.zaldevel.agmnexus.utils.DensityUtils
import com.zaldevel.agmnexus.utils.DateTimeUtils
import com.zaldevel.agmnexus.utils.manager.AppTrackingManager
import com.zaldevel.agmnexus.utils.manager.DevSportManager
import com.zaldevel.agmnexus.utils.manager.StravaManager
import com.zaldevel.agmnexus.viewmodel.SportModel
import com.zaldevel.ble.parsing.SportParsing
import app.ui.binding.ButtonBarBinding
import com.zaldevel.agmnexus.utils.PlayServicesUtils
import track.PathOptimizer

import java.io.File

import kotlin.coroutines.resume

import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Clicks on the centre, map-type, satellite and export buttons all arrive in onClick, which
 * initView registers through bindDebouncedClick.
 */
class SportLocusFragment : Hilt_SportLocusFragment<ButtonBarBinding, SportModel>(
    ButtonBarBinding::inflate,
    SportModel::class.java
), View.OnClickListener {
    /**
     * 高德
     */
    private var textureMapView: TextureMapView? = null
    /**
     * Kept from onCreate because the map views are created later, in initView, and their own
     * onCreate needs this bundle.
     */
    private var savedInstanceState: Bundle? = null
    /**
     * Assigned only in initAMap, so AMap-branch code may run only after initView has taken the
     * AMap path; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var aMap: AMap
    /**
     * Built once by initPolyline with width, base colour and gradient mode; drawRoute adds the
     * points and per-sample colours to it before adding the polyline.
     */
    private var aMapPolylineOptions: PolylineOptions? = null

    // Google 地图
    private var googleMap: GoogleMap? = null
    /**
     * Assigned in initGoogleMap; the lifecycle overrides use the safe call, so they do nothing
     * while it is null.
     */
    private var mapView: MapView? = null
    /**
     * Holds the polyline most recently added by drawGoogleTrack.
     */
    private var googlePolyline: Polyline? = null
    /**
     * Rebuilt on every Google draw, then given the points and, for data source 0, the speed
     * gradient spans.
     */
    private var googlePolylineOptions: GooglePolylineOptions? = null


    //状态
    private var isSatellite: Boolean = false
    /**
     * True while the base map is switched to the alternate type chosen in toggleMapType; switching
     * back restores satellite or normal according to isSatellite.
     */
    private var mapType: Boolean = false

    /**
     * Filled from Global.getCurrentSportInfo() in initData; later methods use !! on it, so they
     * depend on initData or refreshSportInfo having checked it for null first.
     */
    private var sportModleInfo: SportModleInfo? = null
    /**
     * Set when there is no drawable route; getMapBitmap then returns null, so the share image is
     * the panel alone.
     */
    private var isShowNoData = false
    /**
     * Set by enableShare and read only in initView to show the export button, so enableShare has
     * an effect only when called before initView.
     */
    private var showShate = false
    /**
     * Parsed track points in AMap LatLng form; both drawing paths fill it and use it as optimizer
     * input, and the AMap centring uses it.
     */
    private val osmPointlist: MutableList<LatLng> = ArrayList()
    /**
     * Optimized points converted to Google LatLng; drawGoogleTrack draws them and the Google
     * branch of centerCamera centres on them.
     */
    private val googlePointList: MutableList<GoogleLatLng> = ArrayList()

    /**
     * Fixed 50dp padding used for three of the four sides when drawRoute frames the route.
     */
    private fun getDrawBoundsPadding(): Int {
        return SizeUtils.dp2px(50f)
    }

    /**
     * Larger 130dp padding passed as the last padding argument of newLatLngBoundsRect in
     * drawRoute.
     */
    private fun getDrawTopBoundsPadding(): Int {
        return SizeUtils.dp2px(130f)
    }

    /**
     * 获取地图位图
     */
    private suspend fun getMapBitmap(): Bitmap? {
        // No route was drawn, so the snapshot is skipped and mergeBitmaps returns the panel image
        // unchanged.
        if (isShowNoData) {
            return null
        }
        // Waits at most 3000 ms for the map callback; if it never resumes the continuation, the
        // result is null and the share image falls back to the panel alone.
        return withTimeoutOrNull(3000) {
            suspendCancellableCoroutine<Bitmap?> { continuation ->

                if (!PlayServicesUtils.isGoogleMapEnabled()) {
                    aMap.getMapScreenShot(object : AMap.OnMapScreenShotListener {

                        // This overload leaves the continuation untouched; the wait ends through
                        // the single-argument overload or through the timeout.
                        override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
                        }

                        override fun onMapScreenShot(bitmap: Bitmap) {
                            continuation.resume(bitmap)
                        }
                    })
                }else{
                    // Before onMapReady has stored the map, the wait ends at once with null.
                    googleMap?.let {
                        it.snapshot(object : GoogleMap.SnapshotReadyCallback {

                            override fun onSnapshotReady(bitmap: Bitmap?) {
                                continuation.resume(bitmap)
                            }
                        })


                    } ?: continuation.resume(null)
                }
            }
        }
    }

    /**
     * Includes every point so the camera update in drawRoute frames the whole route.
     */
    private fun buildBounds(pointlist: MutableList<LatLng>?): LatLngBounds {
        val builder = LatLngBounds.builder()
        // A null list reaches build() with no points included.
        pointlist ?: return builder.build()
        for (i in 0 until pointlist.size) {
            builder.include(pointlist[i])
        }
        return builder.build()
    }

    private fun initAMap(){
        // The map-type button is hidden on the AMap path, so toggleMapType is reached only through
        // the Google map's button.
        binding.panel.mapTypeButton.setVisibility(View.GONE)

        // The view's onCreate runs before getMap() and receives the bundle kept in onCreate.
        binding.panel.amapView.onCreate(savedInstanceState)
        textureMapView = binding.panel.amapView
        aMap = textureMapView!!.getMap()
        val uiSettings = aMap.getUiSettings()
        uiSettings.setRotateGesturesEnabled(true)
        // Start zoom 16, which drawRoute later replaces by framing the route bounds.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16f))
        // For a non-Chinese UI language the map labels are switched to English; drawAMapTrack
        // repeats this.
        if (!AppUtils.isChineseLanguage(requireActivity())) {
            aMap.setMapLanguage("en")
        }
        uiSettings.setMyLocationButtonEnabled(false)
        uiSettings.isZoomControlsEnabled = false
        // Prepares the shared polyline options before any track is drawn.
        initPolyline()
    }


    private fun initGoogleMap(){
        // Only one map is shown; the AMap view is hidden on this path.
        binding.panel.amapView.setVisibility(View.GONE)

        //有 google 服务时显示 Google 地图容器
        if(AppUtils.isGooglePlayServicesAvailable(BaseApplication.getAppContext())){
            // The Google container is made visible only when Play Services is available; otherwise
            // drawGoogleTrack shows the no-data views.
            binding.panel.googleMapLayout.setVisibility(View.VISIBLE)
        }
        mapView =binding.panel.googleMapView

        // 2) 异步获取 GoogleMap 实例
        mapView?.getMapAsync(object : OnMapReadyCallback {
            // Stores the map and redraws, because the initData call to refreshSportInfo may
            // already have reached drawGoogleTrack while googleMap was still null and skipped
            // drawing.
            override fun onMapReady(googleMap: GoogleMap) {
                LogUtils.i("运动轨迹   nMapReady()")
                this@SportLocusFragment.googleMap = googleMap
                refreshSportInfo()
            }
        })


        // 3) 对 MapView 做生命周期配对
        mapView?.onCreate(savedInstanceState);

    }

    /**
     * Sets a 4dp line in the slow_speed colour with gradient on, so the per-point colours that
     * drawRoute sets blend between neighbours.
     */
    private fun initPolyline() {
        aMapPolylineOptions = PolylineOptions().width(SizeUtils.dp2px(4f).toFloat())
        aMapPolylineOptions?.color(ContextCompat.getColor(requireActivity(), com.zaldevel.agmnexus.R.color.slow_speed))
        aMapPolylineOptions!!.useGradient(true)
    }

    /**
     * 按速度生成轨迹颜色
     */
    private fun getDrawSpeedsColor(): MutableList<Int> {
        // Produces one colour per interior speed sample (size minus 2) from the average of that
        // sample and its two neighbours; for example, samples 4, 6, 8 average to 6, which gives
        // slow_speed_1.
        val drawSpeedsColor: MutableList<Int> = ArrayList<Int>()
        // Without app exercise data there are no speed samples, so the list stays empty.
        if (sportModleInfo!!.exerciseApp == null) {
            return drawSpeedsColor
        }
        val speedDataList = sportModleInfo!!.exerciseApp!!.fullSpeedDatas.split(",")
        // With fewer than 16 comma-separated samples no colours are produced; a non-numeric entry
        // makes toFloat throw NumberFormatException.
        if (speedDataList.size >= 10 + 6) {
            for (i in 1 until speedDataList.size - 1) {
                val curSpeed = speedDataList[i].toFloat()
                val lastSpeed = speedDataList[i - 1].toFloat()
                val nextSpeed = speedDataList[i + 1].toFloat()
                val averageSpeed = listOf(lastSpeed, curSpeed, nextSpeed).average().toFloat()
                val drawColor = getSpeedColor(averageSpeed)
                drawSpeedsColor.add(drawColor)
            }
        }
        return drawSpeedsColor
    }

    /**
     * google 地图类型为 GOOGLE 时 渐变颜色
     */
    private fun getGoogleDrawGradientSpans(): MutableList<StyleSpan> {
        // Builds one StyleSpan per interior speed sample, each a gradient from the previous
        // smoothed speed's colour to the current one's, using the same three-sample average as
        // getDrawSpeedsColor.
        val drawGradientSpans: MutableList<StyleSpan> = ArrayList<StyleSpan>()
        if (sportModleInfo!!.exerciseApp == null) {
            return drawGradientSpans
        }
        val fullSpeedDatas = sportModleInfo!!.exerciseApp!!.fullSpeedDatas
        val speedDataList =
            fullSpeedDatas.split(",")
        if (speedDataList.size >= 10 + 6) {
            // The first span starts from the raw first sample; for example, samples 3, 7, 11 give
            // an average of 7 at i = 1, so the span runs from slow_speed (3) to slow_speed_1 (7).
            var lastAverageSpeed = speedDataList[0].toFloat()
            for (i in 1 until speedDataList.size - 1) {
                val curSpeed = speedDataList[i].toFloat()
                val lastSpeed = speedDataList[i - 1].toFloat()
                val nextSpeed = speedDataList[i + 1].toFloat()
                val averageSpeed =
                    listOf(lastSpeed, curSpeed, nextSpeed).average().toFloat()
                val startColor = getSpeedColor(lastAverageSpeed)
                val endColor = getSpeedColor(averageSpeed)
                drawGradientSpans.add(
                    StyleSpan(
                        StrokeStyle.gradientBuilder(startColor, endColor)
                            .build()
                    )
                )
                // Carrying the average forward makes each span start with the colour the previous
                // span ended on, so colours join without jumps.
                lastAverageSpeed = averageSpeed
            }
        }
        return drawGradientSpans
    }


    /**
     * 根据速度获取轨迹颜色
     */
    private fun getSpeedColor(speed: Float): Int {
        // Maps speed to one of six colours in steps of 5: below 5 slow_speed, below 10
        // slow_speed_1, and so on up to 25 and above, which gives slow_speed_5; for example, 12.3
        // falls in the below-15 band and gives slow_speed_2.
        return ContextCompat.getColor(
            requireActivity(),
            if (speed < 5f) com.zaldevel.agmnexus.R.color.slow_speed
            else if (speed < 10f) com.zaldevel.agmnexus.R.color.slow_speed_1
            else if (speed < 15f) com.zaldevel.agmnexus.R.color.slow_speed_2
            else if (speed < 20f) com.zaldevel.agmnexus.R.color.slow_speed_3
            else if (speed < 25f) com.zaldevel.agmnexus.R.color.slow_speed_4
            else com.zaldevel.agmnexus.R.color.slow_speed_5
        )
    }

    /**
     * Expects a non-null list with at least one point, because the start and end markers index the
     * first and last elements; callers pass either at least two parsed points or a non-empty
     * optimizer result.
     */
    private fun drawRoute(pointlist: MutableList<LatLng>?) {
        aMapPolylineOptions!!.addAll(pointlist)
        // Speed colours are added only for data source 0, the source whose record carries the app
        // exercise speed samples.
        if (sportModleInfo!!.dataSources == 0) {
            aMapPolylineOptions!!.colorValues(getDrawSpeedsColor())
        }

        aMap.addPolyline(aMapPolylineOptions)
        // Fits the camera to all route points, replacing the start-point camera that drawAMapTrack
        // set.
        aMap.moveCamera(
            CameraUpdateFactory.newLatLngBoundsRect(
                buildBounds(pointlist),
                getDrawBoundsPadding(),
                getDrawBoundsPadding(),
                getDrawBoundsPadding(),
                getDrawTopBoundsPadding()
            )
        )
        //绘制起始点
        aMap.addMarker(
            MarkerOptions().position(pointlist!![0]).anchor(0.5f, 0.5f)
                .icon(
                    BitmapDescriptorFactory.fromResource(com.zaldevel.agmnexus.R.mipmap.ic_route_start)
                )
        )
        // The end marker uses the last point, so with a single-point list both markers share one
        // position.
        aMap.addMarker(
            MarkerOptions().position(pointlist[pointlist.size - 1]).anchor(0.5f, 0.5f)
                .icon(
                    BitmapDescriptorFactory.fromResource(com.zaldevel.agmnexus.R.mipmap.ic_route_end)
                )
        )
    }

    /**
     * Centres on the middle point by index, not on the geographic centre; for example, with 9
     * points index 4 is used.
     */
    private fun centerCamera() {
        if (!PlayServicesUtils.isGoogleMapEnabled()) {

            // Without parsed points there is nothing to centre on.
            if (osmPointlist.isEmpty()) {
                return
            }
            val centerPoint = osmPointlist[osmPointlist.size / 2]
            // AMap zooms to 17 over a 1000 ms animation; the Google branch uses zoom 15 with the
            // default animation.
            aMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        centerPoint.latitude,
                        centerPoint.longitude
                    ), 17f
                ), 1000, null
            )
        } else {
            // On the Google path without Play Services, only a dialog is shown.
            if (!AppUtils.isGooglePlayServicesAvailable(BaseApplication.getAppContext())) {
                showNoGoogleServiceDialog()
                return
            }

            // Does nothing until onMapReady has stored the map.
            val gmap = googleMap ?: return

            if (googlePointList.isEmpty()) {
                return
            }
            val centerPoint = googlePointList[googlePointList.size / 2]
            gmap.animateCamera(GoogleCameraUpdateFactory.newLatLngZoom(centerPoint, 15f))
        }
    }

    /**
     * Flips mapType; when it leaves the alternate type, it restores satellite or normal according
     * to isSatellite, so the satellite choice survives a round trip.
     */
    private fun toggleMapType() {
        if (!PlayServicesUtils.isGoogleMapEnabled()) {
            aMap.setMapType(
                if (mapType) {
                    mapType = false
                    if (isSatellite) {
                        AMap.MAP_TYPE_SATELLITE
                    } else {
                        AMap.MAP_TYPE_NORMAL
                    }
                } else {
                    mapType = true
                    // Value passed to AMap when entering the alternate type.
                    0
                }
            )
        } else {
            if (!AppUtils.isGooglePlayServicesAvailable(BaseApplication.getAppContext())) {
                showNoGoogleServiceDialog()
                return
            }
            googleMap?.setMapType(
                if (mapType) {
                    mapType = false
                    if (isSatellite) {
                        GoogleMap.MAP_TYPE_SATELLITE
                    } else {
                        GoogleMap.MAP_TYPE_NORMAL
                    }
                } else {
                    mapType = true
                    // The Google alternate type is MAP_TYPE_NONE, which draws no base tiles, so
                    // only the route and markers remain.
                    GoogleMap.MAP_TYPE_NONE
                }
            )
        }
    }

    /**
     * Flips isSatellite and applies normal or satellite at once, leaving mapType as it is, so a
     * later toggleMapType restores whichever of the two is now selected.
     */
    private fun toggleSatellite() {
        if (!PlayServicesUtils.isGoogleMapEnabled()) {
            aMap.setMapType(
                if (isSatellite) {
                    isSatellite = false
                    AMap.MAP_TYPE_NORMAL
                } else {
                    isSatellite = true
                    AMap.MAP_TYPE_SATELLITE
                }
            )
        } else {
            if (!AppUtils.isGooglePlayServicesAvailable(BaseApplication.getAppContext())) {
                showNoGoogleServiceDialog()
                return
            }
            googleMap?.setMapType(
                if (isSatellite) {
                    isSatellite = false
                    GoogleMap.MAP_TYPE_NORMAL
                } else {
                    isSatellite = true
                    GoogleMap.MAP_TYPE_SATELLITE
                }
            )
        }
    }

    /**
     * 添加轨迹,高德地图
     */
    private fun drawAMapTrack(mapDatas: String?) {
        // Each ";"-separated entry is "longitude,latitude"; for example,
        // "116.40,39.90;116.41,39.91" gives LatLng(39.90, 116.40) and LatLng(39.91, 116.41).
        if (mapDatas != null && mapDatas.isNotEmpty()) {
            val pointList = mapDatas.split(";")
            // Cleared first so a second refresh does not append to the points from an earlier one.
            osmPointlist.clear()
            pointList.forEach {
                AppUtils.safeRun {
                    val coordinate = it.split(",")
                    osmPointlist.add(LatLng(coordinate[1].toDouble(), coordinate[0].toDouble()))
                }
            }

            // Fewer than two points cannot form a line, so the no-data overlay is shown and the
            // share image will omit the map.
            if (osmPointlist.size < 2) {
                binding.panel.noDataText.setVisibility(View.VISIBLE)
                binding.panel.noDataImage.setVisibility(View.VISIBLE)
                isShowNoData = true

            } else {
                // Moves to the first point and zoom 16; drawRoute then re-frames the camera to the
                // whole route.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(osmPointlist[0]))
                aMap.moveCamera(CameraUpdateFactory.zoomTo(16f))

                if (!AppUtils.isChineseLanguage(requireActivity())) {
                    aMap.setMapLanguage("en")
                }

                val path_match = PathOptimizer()
                // Smoothing level 4 is applied to the parsed points; the same level is used on the
                // Google path.
                path_match.setSmoothLevel(4)
                val points_match: MutableList<LatLng> = path_match.pathOptimize(osmPointlist)

                // Sources other than 0 draw the optimized path when it is non-empty; source 0
                // always draws the raw parsed points, together with its speed colours.
                if (points_match.isNotEmpty() && sportModleInfo!!.dataSources != 0) {
                    drawRoute(points_match)
                    return

                }
                drawRoute(osmPointlist)

            }
        } else {
            // A null or empty route string shows the no-data overlay.
            binding.panel.noDataText.setVisibility(View.VISIBLE)
            binding.panel.noDataImage.setVisibility(View.VISIBLE)
            isShowNoData = true
        }
    }

    /**
     * 添加轨迹,GOOGLE 地图
     */
    private fun drawGoogleTrack(mapDatas: String?) {
        // Besides a non-empty route string, this path also needs Play Services; otherwise the
        // no-data overlay is shown.
        if (mapDatas != null && mapDatas.isNotEmpty() && AppUtils.isGooglePlayServicesAvailable(BaseApplication.getAppContext())) {
            // Parses into the AMap point list first because the optimizer takes and returns that
            // LatLng type.
            osmPointlist.clear()
            val pointList: Array<String> =mapDatas.split(";").toTypedArray()
            for (i in pointList.indices) {
                AppUtils.safeRun {
                    val coords: Array<String> =pointList[i].split(",").toTypedArray()
                    osmPointlist.add(
                         LatLng(
                             coords[1].toDouble(),
                             coords[0].toDouble()
                         ),
                     )
                }
            }
            val path_match :PathOptimizer = PathOptimizer()
            path_match.setSmoothLevel(4)
            val points_match: MutableList<LatLng>? = path_match.pathOptimize(osmPointlist)
            // googlePointList is replaced only when the optimizer returns points; the result is
            // then converted point by point into Google LatLng.
            if (points_match != null && points_match.isNotEmpty()) {
                googlePointList.clear()
                for (i in points_match.indices) {
                    googlePointList.add(
                        GoogleLatLng(
                            points_match[i].latitude,
                            points_match[i].longitude
                        )
                    )
                }
            }
            // Fewer than two Google points means no line can be drawn, so the no-data overlay is
            // shown.
            if (googlePointList.size < 2) {
                binding.panel.noDataText.setVisibility(View.VISIBLE)
                binding.panel.noDataImage.setVisibility(View.VISIBLE)
                isShowNoData = true
            } else {
                AppUtils.safeRun {
                    // Before onMapReady the map is null and nothing is drawn here; the refresh
                    // from onMapReady draws the track later.
                    val map = googleMap ?: return@safeRun

                    // 清除之前的覆盖物
                    map.clear()

                    // 2.2 准备折线选项
                    googlePolylineOptions?.apply {
                        // Whichever branch runs, the options end up as a new 4dp, slow_speed,
                        // non-geodesic line holding all Google points.
                        googlePolylineOptions = GooglePolylineOptions()
                            .width(SizeUtils.dp2px(4f).toFloat())        // 线宽
                            .color(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    com.zaldevel.agmnexus.R.color.slow_speed
                                )
                            ) // 线颜色
                            .geodesic(false)  // 是否对路径做大地测量插值

                        // 添加所有点
                        googlePolylineOptions?.addAll(googlePointList)

                    } ?: run {
                        googlePolylineOptions = GooglePolylineOptions()
                            .width(SizeUtils.dp2px(4f).toFloat())        // 线宽
                            .color(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    com.zaldevel.agmnexus.R.color.slow_speed
                                )
                            ) // 线颜色
                            .geodesic(false)  // 是否对路径做大地测量插值
                        googlePolylineOptions?.addAll(googlePointList)
                    }

                    // 按速度添加渐变配色
                    if (sportModleInfo!!.dataSources == 0) {
                        // Gradient spans are added only for data source 0, the source with app
                        // speed samples.
                        googlePolylineOptions?.addAllSpans(getGoogleDrawGradientSpans())

                    }

                    //在地图上标出起点与终点
                    val sPoint = googlePointList.first().apply {
                        // 3.1 起点标记
                        map.addMarker(
                            GoogleMarkerOptions()
                                .position(this)
                                .anchor(0.5f, 0.5f)
                                .icon(
                                    GoogleBitmapDescriptorFactory.fromResource(
                                        com.zaldevel.agmnexus.R.mipmap.ic_route_start
                                    )
                                )
                        )
                    }
                    // 3.2 终点标记
                    val ePoint = googlePointList.last().apply {
                        // Markers are added before the polyline, after map.clear() has removed
                        // earlier overlays.
                        map.addMarker(
                            GoogleMarkerOptions()
                                .position(this)
                                .anchor(0.5f, 0.5f)
                                .icon(
                                    GoogleBitmapDescriptorFactory.fromResource(
                                        com.zaldevel.agmnexus.R.mipmap.ic_route_end
                                    )
                                )
                        )
                    }
                    // 3. 添加并获取 GooglePolyline
                    googlePolyline = map.addPolyline(googlePolylineOptions!!)

                    // 4. 调整摄像机到起点与终点的中点
                    val center = GoogleLatLng(
                        (sPoint.latitude + ePoint.latitude) / 2,
                        (sPoint.longitude + ePoint.longitude) / 2
                    )
                    // The camera targets the midpoint of start and end at a fixed zoom 16 rather
                    // than fitting all points; for example, a start at (30.0, 120.0) and an end at
                    // (30.2, 120.4) give a centre of (30.1, 120.2).
                    var zoom = 16f
                    map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(center, zoom))

                    LogUtils.i("运动轨迹 不等于空")

                }
            }
        } else {
            binding.panel.noDataText.setVisibility(View.VISIBLE)
            binding.panel.noDataImage.setVisibility(View.VISIBLE)
            isShowNoData = true

        }
    }

    /**
     * Shown on the top activity with a single confirm text; both callbacks are empty, so the
     * dialog only informs.
     */
    private fun showNoGoogleServiceDialog() {
        val act = ActivityUtils.getTopActivity()
        val msg = getString(com.zaldevel.agmnexus.R.string.gms_not_available)
        val confirm = getString(com.zaldevel.agmnexus.R.string.exported_successfully_btn)
        DialogUtils.createTitledRightMessageDialog(
            act,
            null,
            msg,
            confirm,
            object :
                DialogUtils.ClickCallback {
                override fun onFirstButtonClick() {

                }

                override fun onSecondButtonClick() {

                }
            }
        )

    }

    /**
     * Keeps the bundle for the map views, which are created later in initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState
    }

    /**
     * Both views are torn down because only one of them was initialized, and each call is a safe
     * call on a possibly null view.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppUtils.safeRun {
            textureMapView?.onDestroy()
        }
        AppUtils.safeRun {
            mapView?.onDestroy()
        }
    }

    /**
     * Passes low-memory events to whichever map view exists.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        textureMapView?.onLowMemory()
        AppUtils.safeRun {
            mapView?.onLowMemory()
        }
    }

    /**
     * Resumes whichever map view exists; the Google call is wrapped in safeRun like the other
     * Google lifecycle calls.
     */
    override fun onResume() {
        super.onResume()
        textureMapView?.onResume()
        AppUtils.safeRun {
            mapView?.onResume()
        }
    }

    /**
     * Lets the active map view store its state in the fragment's bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        textureMapView?.onSaveInstanceState(outState)
        AppUtils.safeRun {
            mapView?.onSaveInstanceState(outState)
        }
    }


    override fun onClick(v: View) {
        if (v.id == binding.panel.centerButton.id) {
            AppUtils.safeRun {
                centerCamera()
            }
        } else if (v.id == binding.panel.mapTypeButton.id) {
            // Sets the button's selected state to the value mapType will hold once toggleMapType
            // has flipped it.
            binding.panel.mapTypeButton.setSelected(!mapType)
            AppUtils.safeRun {
                toggleMapType()
            }

        } else if (v.id == binding.panel.satelliteButton.id) {
            AppUtils.safeRun {
                toggleSatellite()
            }
        } else if (v.id == binding.button.id) {
            // Without a loaded record the export button does nothing.
            if (sportModleInfo == null) {
                return
            }
            // The export block runs only after the photo permissions are granted.
            PermissionUtils.requestPermissions(
                lifecycle,
                getString(com.zaldevel.agmnexus.R.string.permission_desc),
                PermissionUtils.getPhotoPermissions() //表示我们申请的权限

            ) {//当权限同意后回调这里

                // The export goes into an "AGMNexus" folder under the downloads path; the success
                // dialog names it as Download/AGMNexus.
                val path = PathUtils.getExternalDownloadsPath() + File.separator + "AGMNexus" + File.separator

                // The exported file is built from the outdoor GPS data, so the !! calls require
                // the record to have outdoor data.
                sportModleInfo!!.let {
                    val strFilePath = StravaManager.exportTrackFile(
                        it.exerciseType.toInt(),
                        it.sportTime,
                        it.exerciseOutdoor!!.gpsUnixDatas,
                        it.exerciseOutdoor!!.gpsMapDatas
                    )
                    // Creates the target folder if it is missing, before the exported file is
                    // copied into it under its own name.
                    FileUtils.createOrExistsDir(path)
                    //取出文件名作为目标文件名称
                    val fileName = FileUtils.getFileName(strFilePath)
                    FileUtils.copy(strFilePath, path + fileName)
                    // Records a behaviour log entry with the fixed codes "17" and "1".
                    AppTrackingManager.saveBehaviorLog(
                        AppTrackingManager.createBehaviorLog(
                            "17",
                            "1"
                        )
                    )
                    // The success dialog shows a folder path relative to the device storage
                    // together with the copied file name.
                    DialogUtils.createTitledRightMessageDialog(
                        requireActivity(),
                        getString(com.zaldevel.agmnexus.R.string.exported_successfully),
                        getString(com.zaldevel.agmnexus.R.string.saved_to) +
                                " " + "Download" + File.separator + "AGMNexus" + File.separator + fileName,
                        getString(com.zaldevel.agmnexus.R.string.exported_successfully_btn),
                        object : DialogUtils.ClickCallback {
                            override fun onFirstButtonClick() {

                            }

                            override fun onSecondButtonClick() {

                            }
                        }
                    )
                }
            }

        }
    }


    /**
     * 生成分享图：数据面板截图叠加地图截图
     */
    suspend fun createShareBitmap(): Bitmap? {
        // Once the view binding is gone there is nothing to capture, so null is returned.
        if (!hasBinding()) {
            return null
        }
        // Renders the stats panel, then lays the map snapshot over it, or returns the panel alone
        // when the snapshot is null.
        val bitmap = DensityUtils.viewToBitmap(binding.layout)
        return mergeBitmaps(bitmap, getMapBitmap())
    }

    /**
     * Called from initData and again from onMapReady; it refills the panel and redraws the route
     * on whichever map initView chose.
     */
    fun refreshSportInfo() {
        sportModleInfo ?: return
        LogUtils.i("sportModleInfo ----------->")
        LogUtils.w(GsonUtils.toJson(sportModleInfo).toString())
        binding.panel.caloriesText.text = sportModleInfo!!.burnCalories.toString()
        binding.panel.durationText.text =
            DateTimeUtils.formatElapsed(sportModleInfo!!.sportDuration * 1000L)
        // 配速
        var mapDatas: String? = ""
        // Source 0 takes pace and route from exerciseApp; source 2 takes them from the outdoor or
        // swimming record depending on the exercise type.
        when (sportModleInfo!!.dataSources) {
            0 -> {
                val app = sportModleInfo!!.exerciseApp
                app?.let {
                    binding.panel.paceText.text =
                        DevSportManager.formatPace(it.avgPace.toInt())
                    mapDatas = it.mapData
                }
            }

            2 -> {
                val type = sportModleInfo!!.exerciseType.toInt()
                if (SportParsing.isData1(type) || SportParsing.isData3(type)) {
                    val outdoor = sportModleInfo!!.exerciseOutdoor
                    outdoor?.let {
                        // Outdoor pace is computed from the duration in milliseconds and the
                        // reported distance.
                        binding.panel.paceText.text =
                            DevSportManager.averagePace(
                                sportModleInfo!!.sportDuration * 1000L,
                                it.reportDistance.toFloat()
                            )
                        mapDatas = it.gpsMapDatas
                    }
                } else if (SportParsing.isData2(type) || SportParsing.isData4(type)) {
                    val swim = sportModleInfo!!.exerciseSwimming
                    swim?.let {
                        // Swim pace is given the duration in seconds, unlike the outdoor branch.
                        binding.panel.paceText.text =
                            DevSportManager.formatSwimPace(
                                sportModleInfo!!.sportDuration,
                                it.reportDistance.toFloat()
                            )

                        // For swims the grade label is rebuilt per 100 metres or 100 yards
                        // according to unitType.
                        binding.panel.gradeLabel.text =
                            (getString(com.zaldevel.agmnexus.R.string.grade) + "/" + "100" + getString(
                                if (AppUtils.unitType() == 0) com.zaldevel.agmnexus.R.string.meter_100 else com.zaldevel.agmnexus.R.string.yard_100
                            ))

                        mapDatas = it.gpsMapDatas
                    }
                }
            }
        }
        // Uses the same check as initView, so the drawing path always matches the map that was
        // created.
        if(!PlayServicesUtils.isGoogleMapEnabled()){
            drawAMapTrack(mapDatas)

        }else{
            drawGoogleTrack(mapDatas)
        }

    }

    /**
     * Has an effect only when called before initView, which reads the flag once.
     */
    fun enableShare(){
        showShate =true;
    }
    /**
     * The result has bitmap1's size, with bitmap2 drawn over it from the top-left corner; any part
     * of bitmap2 beyond those bounds is cut off. When bitmap2 is null, bitmap1 itself is returned.
     */
    fun mergeBitmaps(bitmap1: Bitmap, bitmap2: Bitmap?): Bitmap {
        // 检查 bitmap2 是否为 null
        bitmap2 ?: return bitmap1
        // 创建一个新的 Bitmap，用于合并两个 Bitmap
        val resultBitmap: Bitmap = Bitmap.createBitmap(
            bitmap1.width,
            bitmap1.height,
            Bitmap.Config.ARGB_8888
        )
        // 画笔对象（未用于绘制）
        val paint = Paint()
        paint.setAntiAlias(true)

        // 创建画布对象
        val canvas = Canvas(resultBitmap)
        // 绘制第一个 Bitmap
        canvas.drawBitmap(bitmap1, 0f, 0f, null)
        // 绘制第二个 Bitmap
        canvas.drawBitmap(bitmap2, 0f, 0f, null)
        // 保存画布状态
        canvas.save()
        // 恢复画布状态
        canvas.restore()
        return resultBitmap
    }


    /**
     * Loads the current record; when there is none, the no-data views are left as the layout
     * defines them.
     */
    override fun initData() {
        super.initData()
        sportModleInfo = Global.getCurrentSportInfo()
        sportModleInfo ?: return
        // Hides the no-data views before drawing; the drawing methods show them again if the route
        // is unusable.
        binding.panel.noDataText.setVisibility(View.GONE)
        binding.panel.noDataImage.setVisibility(View.GONE)
        refreshSportInfo()
    }

    override fun initView() {
        super.initView()
        // The pace label is built from two string resources joined by "/".
        binding.panel.paceLabel.text =
            "${getString(com.zaldevel.agmnexus.R.string.common_pace)}/${getString(com.zaldevel.agmnexus.R.string.avg)}"

        // The second part of the grade label is chosen by unitType.
        binding.panel.gradeLabel.text =
            "${getString(com.zaldevel.agmnexus.R.string.grade)}/${if (AppUtils.unitType() == 0) getString(2131888049) else getString(2131888050)}"
        // Creates the AMap or the Google map; refreshSportInfo uses the same check to pick the
        // drawing method.
        if (!PlayServicesUtils.isGoogleMapEnabled()) {
            initAMap()
        }else {
            initGoogleMap()

        }
        // The export button is shown only when enableShare ran before this point.
        binding.button.setVisibility(if (showShate) View.VISIBLE else View.GONE)
        bindDebouncedClick(this, binding.panel.centerButton, binding.panel.mapTypeButton, binding.panel.satelliteButton, binding.button)
    }
}
