package com.fenmevik.component.commonservice.weather;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The weather module's service, looked up at /weather/service/weather_setting.
 */
public interface WeatherService extends IProvider {

    void getBaseWeatherData(OnWeatherCallBack callBack);
}
