/*
 * Keeps one text view, tvIKnow, in step with the model's loading LiveData and the page's click
 * handler. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later reads and clears those bits and pushes text, alpha and a click listener to
 * tvIKnow. Bit 0x1 means the loading value changed, 0x2 the model was set, 0x4 the page was set
 * and 0x8 a full invalidate; the mask 0xb skips page-only changes. After construction, each access
 * to the dirty field happens inside synchronized(this).
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;
import com.quariria.nokey.ui.v2.control.VehicleSmartUnLockCustomActivity;
import com.quariria.nokey.ui.v2.control.model.VehicleSmartUnLockCustomViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public class NokeyActivityVehicleSmartUnlockCustomBindingImpl extends NokeyActivityVehicleSmartUnlockCustomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.top_title_view_smart_custom, 2);
    sViewsWithIds.put(R.id.tv_vehicle_smart_unlock_head, 3);
    sViewsWithIds.put(R.id.imgDes, 4);
    sViewsWithIds.put(R.id.tv_test, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // variables
  private DemarcateClickListener mDemarcateClickListener;

  public NokeyActivityVehicleSmartUnlockCustomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root, tvIKnow and the four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private NokeyActivityVehicleSmartUnlockCustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count, matching the single LiveData watched under local id 0.
    super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[4]
        , (TopTitleView) bindings[2]
        , (QuaririaTextView) bindings[1]
        , (QuaririaTextView) bindings[5]
        , (QuaririaTextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvIKnow.setTag(null);
    setRootTag(root);
    // Sets bit 0x8, so the first executeBindings computes every value even before any variable is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.model == variableId) {
      // A value of the wrong type throws ClassCastException here; ids other than model and page
      // return false.
      setModel((VehicleSmartUnLockCustomViewModel) variable);
    }
    else if (BR.page == variableId) {
      setPage((VehicleSmartUnLockCustomActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable VehicleSmartUnLockCustomViewModel Model) {
    // The field is stored before the rebind request because executeBindings reads mModel, not the
    // argument.
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  @Override
  public void setPage(@Nullable VehicleSmartUnLockCustomActivity Page) {
    this.mPage = Page;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.page);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the model's loading LiveData, registered in executeBindings.
      case 0 :
        return onChangeModelStarRangeIngData((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Only a BR._all notification marks bit 0x1 and returns true, which lets the base class schedule
   * a rebind; other field ids are ignored.
   */
  private boolean onChangeModelStarRangeIngData(MutableLiveData<Boolean> ModelStarRangeIngData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means a change that arrives during this pass sets
      // fresh bits and triggers another pass, instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean tvIKnowClickable = false;
    VehicleSmartUnLockCustomViewModel model = mModel;
    LiveData<Boolean> ModelStarRangeIngData = null;
    VehicleSmartUnLockCustomActivity page = mPage;
    View.OnClickListener pageDemarcateAndroidViewViewOnClickListener = null;
    float tvIKnowAlpha = 0;
    boolean starRangeIng = false;
    String tvIKnowText = null;

    if ((dirtyFlags & 0xfL) != 0) {


      if (model != null) {
        ModelStarRangeIngData = model.getLoadingState();
      }
      // Registering on each pass moves the observer when the model or its LiveData changes, and a
      // null LiveData drops the old registration. Updates reach onFieldChange only once a
      // lifecycle owner is set on the binding.
      updateLiveDataRegistration(0, ModelStarRangeIngData);


      // a missing value counts as false
      starRangeIng = safeUnbox(ModelStarRangeIngData != null ? ModelStarRangeIngData.getValue() : null);
      if ((dirtyFlags & 0xfL) != 0) {
        if (starRangeIng) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }
      if ((dirtyFlags & 0xbL) != 0) {
        if (starRangeIng) {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
        }
      }

        // One listener object is created and then reused; withPage only swaps the page it forwards
        // to.
        if (page != null) {
            // click calls page.onDemarcate(view)
            pageDemarcateAndroidViewViewOnClickListener = (((mDemarcateClickListener == null) ? (mDemarcateClickListener = new DemarcateClickListener()) : mDemarcateClickListener).withPage(page));
        }

      if ((dirtyFlags & 0xbL) != 0) {
        // dimmed with the "in progress" hint while the range is being set
        tvIKnowAlpha = ((starRangeIng) ? (0.5f) : (1f));
        // Example: getLoadingState() holding true gives alpha 0.5, the _ing hint and clickable
        // false, while false or null gives alpha 1, the plain hint and clickable true.
        tvIKnowText = ((starRangeIng) ? (tvIKnow.getResources().getString(R.string.app_smartLock_range_lock_hint_ing)) : (tvIKnow.getResources().getString(R.string.app_smartLock_range_lock_hint)));
      }
      tvIKnowClickable = !starRangeIng;
    }
    // Runs for any dirty bit, page-only included; with no page the listener is null, and
    // clickability still follows the loading state.
    if ((dirtyFlags & 0xfL) != 0) {
        ViewBindingAdapter.setOnClick(this.tvIKnow, pageDemarcateAndroidViewViewOnClickListener, tvIKnowClickable);
    }
    // Skipped when only the page changed (0x4), because alpha and text depend only on the loading
    // value.
    if ((dirtyFlags & 0xbL) != 0) {
      // setAlpha exists only from API 11, hence the guard.
      if(getBuildSdkInt() >= 11) { tvIKnow.setAlpha(tvIKnowAlpha); }
      TextViewBindingAdapter.setText(this.tvIKnow, tvIKnowText);
    }
  }
  // Listener Stub Implementations
  public static class DemarcateClickListener implements View.OnClickListener{
        private VehicleSmartUnLockCustomActivity value;
        @Override
        public void onClick(View arg0) {
            this.value.onDemarcate(arg0);
        }
        /**
         * Returns null for a null page, so no listener is attached; executeBindings calls it only
         * with a non-null page.
         */
        public DemarcateClickListener withPage(VehicleSmartUnLockCustomActivity value) {
          this.value = value;
          if (value == null) {
            return null;
          }
          return this;
        }
    }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
