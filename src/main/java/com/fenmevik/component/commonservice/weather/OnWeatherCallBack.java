/*
 * Receives the weather service's results, with current conditions and the forecast delivered
 * through separate calls.
 */
package com.fenmevik.component.commonservice.weather;

public interface OnWeatherCallBack {

    void loadBaseWeatherData(BaseWeatherBean bean);

    void loadAllWeatherData(AllWeatherBean bean);
}
