/*
 * Shows the media's name in a short toast on long press, using the GenericAdapter's context.
 */
package app.listeners2;

import android.view.View;
import android.widget.Toast;

import com.quareto.data.local.entity.Media;

public final class MediaNameLongClickListener implements View.OnLongClickListener{
   public final Media media;
   public final GenericAdapter owner;



   public MediaNameLongClickListener(GenericAdapter owner, Media media) {
      this.owner = owner;

      this.media = media;
   }

   @Override
   public final boolean onLongClick(View v) {
      // Appending "" turns a null name into the text "null" rather than failing.
      Toast.makeText(owner.context, media.getName()+"", Toast.LENGTH_SHORT).show();
      // Returns false, so the long press is reported as not consumed.
      return false;
   }
}
