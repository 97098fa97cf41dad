/*
 * Runs one of two unrelated click actions chosen by `kind`. Kind 0 opens the first link of the
 * first source in a CommentListResponse through AppUtils.openSourceStream, using the stream
 * controller's context and ApiService, and then hides the dialog passed as extra. Any other kind
 * forwards the owning PYPLAddressRecommendationFragment, the shipping request, the validation
 * result and the clicked view to PYPLAddressRecommendationFragment.n.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.paypal.pyplcheckout.data.model.pojo.AddressValidation;
import com.paypal.pyplcheckout.data.model.pojo.PortableShippingAddressRequest;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.fragments.PYPLAddressRecommendationFragment;

import app.misc.AppUtils;
import ke.CommentListResponse;
import app.streams.StreamLink;
import app.streams.StreamSource;
import api.ApiService;

public final class AddressActionClickListener implements View.OnClickListener {
      /**
       * 0 selects the stream branch, and every other value selects the address branch.
       */
      public final int kind;

      public final Object owner;
      public final Object data;
      public final Object extra;

      public AddressActionClickListener(Object owner, Object data, Object extra, int i10) {
           this.kind = i10;
           this.owner = owner;
           this.data = data;
           this.extra = extra;
      }

      @Override
      public final void onClick(View view) {
           Object data = this.data;
           Object extra = this.extra;
           Object target = this.owner;

           switch (kind) {
                case 0:
                     MovieStreamController.StreamLoader.SourcesCallback sourcesCallback = (MovieStreamController.StreamLoader.SourcesCallback) target;
                     Context context = sourcesCallback.this$1.outer.context;
                     CommentListResponse commentListResponse = (CommentListResponse) data;
                     ApiService apiService = sourcesCallback.this$1.outer.apiService;
                     // Both getSources() and the first source's getLinks() must be non-empty, or
                     // get(0) throws before the dialog is hidden. The dialog is hidden rather than
                     // dismissed, so it stays attached and can be shown again.
                     AppUtils.openSourceStream(context, ((StreamLink) ((StreamSource) commentListResponse.getSources().get(0)).getLinks().get(0)).getLink(), (StreamSource) commentListResponse.getSources().get(0), apiService);
                     ((Dialog) extra).hide();
                     break;

                // Kind 1 and any other value except 0 cast owner, data and extra to the
                // address-book types.
                default: // case 1
                     PortableShippingAddressRequest portableShippingAddressRequest = (PortableShippingAddressRequest) data;
                     AddressValidation addressValidation = (AddressValidation) extra;
                     PYPLAddressRecommendationFragment.n((PYPLAddressRecommendationFragment) target, portableShippingAddressRequest, addressValidation, view);
                     break;
           }
      }
}
