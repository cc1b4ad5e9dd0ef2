/*
 * Stand-in for the weather module's provider at /weather/service/weather_setting: reads the current
 * weather from the stand-in server (GET weather/now) through the app's Retrofit and hands it to the
 * callback on the main thread.
 */
package standin;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonservice.weather.BaseWeatherBean;
import com.fenmevik.component.commonservice.weather.OnWeatherCallBack;
import com.fenmevik.component.commonservice.weather.WeatherService;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;

@Route(path = "/weather/service/weather_setting")
public class WeatherSettingProvider implements WeatherService {
    interface Api {
        @GET("weather/now")
        Observable<BaseWeatherBean> now();
    }

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void getBaseWeatherData(OnWeatherCallBack callBack) {
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(Api.class).now()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::loadBaseWeatherData, e -> { });
    }
}
