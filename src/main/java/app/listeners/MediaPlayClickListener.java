/*
 * Click handler with three branches chosen by $r8$classId, and each branch reads f$0 to f$3 as
 * different types. Branch 0 streams a Media via AppUtils.streamMediaInVlc, and branch 1 casts the
 * response's first source via streamSourceInWebCast. Both use the first quality URL and then hide
 * the Dialog in f$3. Any other value treats f$0 as a HomeFragment2 and requests the user profile,
 * and hides no dialog.
 */
package app.listeners;

import android.view.KeyEvent;

import app.home.HomeFragment2;
import mainthread.MainScheduler;
import app.misc.AppUtils;
import app.quality.QualityOption;
import schedulers.AppSchedulers;
import app.streams.StreamSource;
import ke.CommentListResponse;
import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

public final /* synthetic */ class MediaPlayClickListener implements android.view.View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    /**
     * Typed as KeyEvent.Callback so it can hold either a Dialog or an ImageButton; each branch
     * casts it to the type it expects.
     */
    public final /* synthetic */ KeyEvent.Callback f$3;

    public /* synthetic */ MediaPlayClickListener(Object obj, Object obj2, Object obj3, KeyEvent.Callback callback, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
        this.f$3 = callback;
    }

    public final void onClick(android.view.View view) {
        switch (this.$r8$classId) {
            case 0:
                QualitySelectionCallback3 qualitySelectionCallback3 = (QualitySelectionCallback3) this.f$0;
                AppUtils.streamMediaInVlc(qualitySelectionCallback3.outer.loader.outer.context, ((QualityOption) ((ArrayList) this.f$1).get(0)).url, (Media) this.f$2);
                ((android.app.Dialog) this.f$3).hide();
                return;
            case 1:
                QualitySelectionCallback qualitySelectionCallback = (QualitySelectionCallback) this.f$0;
                MovieStreamController.StreamLoader.SourceCallback entry = qualitySelectionCallback.source;
                AppUtils.streamSourceInWebCast(entry.loader.outer.context, ((QualityOption) ((ArrayList) this.f$1).get(0)).url, (StreamSource) ((CommentListResponse) this.f$2).getSources().get(0), entry.loader.outer.apiService);
                ((android.app.Dialog) this.f$3).hide();
                return;
            default:
                HomeFragment2 homeFragment = (HomeFragment2) this.f$0;
                // The profile request runs on the io scheduler and its result is delivered on the
                // main thread. There, VerifyEmailCallback receives the button, layout and image
                // button taken from f$1, f$2 and f$3.
                homeFragment.userRepository.api.getUserProfile().subscribeOn(AppSchedulers.io).observeOn(MainScheduler.mainThread()).subscribe(new HomeFragment2.VerifyEmailCallback(homeFragment, (android.widget.Button) this.f$1, (android.widget.LinearLayout) this.f$2, (android.widget.ImageButton) this.f$3));
                return;
        }
    }
}
