package holder

import androidx.lifecycle.MutableLiveData
import com.zaldevel.agmnexus.ui.sport.bean.SportStatistics

/** The statistics of the running workout, shared by the sport screens' view models. */
object SportDataHolder {
    private val statistics = MutableLiveData<SportStatistics>()

    @JvmStatic
    fun getStatistics(): MutableLiveData<SportStatistics> = statistics
}
