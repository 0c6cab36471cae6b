/*
 * Opens the calendar at the present moment when clicked. It builds a calendar content URI that
 * ends in /time/ followed by the current epoch milliseconds, and sends it with a VIEW intent. Any
 * failure ends in a toast.
 */
package app.lanrelia;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;

import app.dialog.ToastHelper;
import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarLaunchListener implements View.OnClickListener {
   
   public CalendarLaunchListener(FastSettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      FastSettingsActivity act = this.activity;
      Intrinsics.checkNotNullParameter(act, "this$0");
      LanreLiaViewModel viewModel = act.viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      Intrinsics.checkNotNullParameter(act, "context");
      Context context = act;
      Intrinsics.checkNotNullParameter(context, "context");
      try {
         // open the calendar at the current time
         long now = System.currentTimeMillis();
         // CONTENT_URI gains the segment time and then the milliseconds as another segment; for
         // now = 1000 the URI ends in /time/1000.
         Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon().appendPath("time");
         Intrinsics.checkNotNullExpressionValue(builder, "CONTENT_URI.buildUpon()\n                .appendPath(\"time\")");
         // appendId adds the number to this same builder, so build() below includes it.
         ContentUris.appendId(builder, now);
         Intent intent = new Intent("android.intent.action.VIEW").setData(builder.build());
         Intrinsics.checkNotNullExpressionValue(intent, "Intent(Intent.ACTION_VIEW).setData(builder.build())");
         context.startActivity(intent);
      } catch (Exception e) {
         ToastHelper.showToast("Not found calendar");
      }

   }

   public final FastSettingsActivity activity;
}
