// Stand-in for the Weather library's WeatherView (rain/snow animation): a plain View that keeps the colour and the
// precipitation it is given and draws nothing.
package com.github.matteobattilana.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WeatherView extends View {

    private int color;
    private PrecipType precipType = PrecipType.CLEAR;

    public WeatherView(Context context) {
        super(context);
    }

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeatherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setWeatherData(PrecipType precipType) {
        this.precipType = precipType;
        invalidate();
    }
}
