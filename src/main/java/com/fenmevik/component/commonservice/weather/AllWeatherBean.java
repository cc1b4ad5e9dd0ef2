package com.fenmevik.component.commonservice.weather;

/**
 * The forecast of the weather service.
 */
public class AllWeatherBean {
}
