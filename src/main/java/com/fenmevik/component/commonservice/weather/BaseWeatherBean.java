package com.fenmevik.component.commonservice.weather;

import com.fenmevik.qingyuan.R;

import java.util.List;

/**
 * The current weather of the weather service: one live entry per place.
 */
public class BaseWeatherBean {
    private List<LivesBean> lives;

    public List<LivesBean> getLives() {
        return lives;
    }

    public static class LivesBean {
        private String weather;
        private String temperature;

        public String getTemperature() {
            return temperature;
        }

        /** The icon of the weather text: sun, rain, or clouds for anything else. */
        public int getWeatherIcon() {
            if (weather != null && weather.contains("雨")) {
                return R.drawable.weather_rain;
            }
            return weather != null && weather.contains("晴") ? R.drawable.weather_sunny : R.drawable.weather_cloudy;
        }
    }
}
