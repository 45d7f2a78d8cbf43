/*
 * Gives typed access to the image view and line chart of the view_precipitation_chart layout,
 * whose root must be a RelativeLayout. inflate creates the layout against parent, attaches it only
 * if asked, and then hands the new root to bind. bind finds both children by id or throws a
 * NullPointerException naming the first one that is absent.
 */
package com.talvarex.dev.cleanweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvarex.dev.cleanweather.R;
import com.github.mikephil.charting.charts.LineChart;

public final class ViewPrecipitationChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewPrecipitation;

  @NonNull
  public final LineChart precipitationChart;

  private ViewPrecipitationChartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewPrecipitation, @NonNull LineChart precipitationChart) {
    this.rootView = rootView;
    this.imageviewPrecipitation = imageviewPrecipitation;
    this.precipitationChart = precipitationChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrecipitationChartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imageview_precipitation;
      ImageView imageviewPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPrecipitation == null) {
        break missingId;
      }

      id = R.id.precipitation_chart;
      LineChart precipitationChart = ViewBindings.findChildViewById(rootView, id);
      if (precipitationChart == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a RelativeLayout ends
      // in a ClassCastException rather than the missing-view message.
      return new ViewPrecipitationChartBinding((RelativeLayout) rootView, imageviewPrecipitation,
          precipitationChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPrecipitationChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params suited to parent
    // without attaching it. The flag decides the attaching, and bind gets the new root rather than
    // parent.
    View root = inflater.inflate(R.layout.view_precipitation_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
