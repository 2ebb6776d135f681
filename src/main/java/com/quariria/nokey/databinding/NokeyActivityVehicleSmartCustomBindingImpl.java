/*
 * Keeps the smart-lock custom screen's views in step with its model and page. Setters and
 * live-data changes set bits in mDirtyFlags and request a rebind, and executeBindings later reads
 * and clears those bits to decide which views to refresh. The model's range-loading
 * LiveData<Boolean> drives the tvIKnow button: while it is true the button is dimmed to half
 * alpha, shows the in-progress hint and is not clickable; otherwise it is opaque, shows the idle
 * hint and forwards taps to the page's onDemarcate. The constructor maps the inflated views by
 * index and calls invalidateAll so the first pass binds everything.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityVehicleSmartCustomBindingImpl extends NokeyActivityVehicleSmartCustomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Index 0 is the root and index 1 is tvIKnow, found by tag rather than id, so the id table
    // only fills slots 2 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_title_view_smart_custom, 2);
    sViewsWithIds.put(R.id.tv_vehicle_smart_unlock_head, 3);
    sViewsWithIds.put(R.id.imgDes, 4);
    sViewsWithIds.put(R.id.tv_test, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Created once and re-pointed at the current page on each pass, so a rebind does not make a new
   * listener object.
   */
  private DemarcateClickListener mPageOnDemarcateAndroidViewViewOnClickListener;
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a change arriving during the pass sets fresh
    // bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.quariria.nokey.ui.v2.control.model.VehicleSmartLockCustomViewModel model = mModel;
    com.quariria.nokey.ui.v2.control.VehicleSmartLockCustomActivity page = mPage;
    java.lang.String modelStarRangeIngDataTvIKnowAndroidStringApp_smartLockRangeUnlockHintIngTvIKnowAndroidStringAppSmartLockRangeUnlockHintString = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> modelStarRangeIngData = null;
    boolean modelStarRangeIngDataSafeUnboxModelStarRangeIngData = false;
    float modelStarRangeIngDataSafeUnboxModelStarRangeIngDataViewFloat10F0F5F = 0.0f;
    boolean modelStarRangeIngDataPageSafeUnboxModelStarRangeIngDataFalsePageSafeUnboxModelStarRangeIngData = false;
    android.view.View.OnClickListener pageOnDemarcateAndroidViewViewOnClickListener = null;

    // 0xf covers all four flag bits: live data 0x1, model 0x2, page 0x4 and the full-invalidate
    // bit 0x8.
    if ((dirtyFlags & 0xfL) != 0) {



        if (model != null) {
            // read model.starRangeIngData
            modelStarRangeIngData = model.getRangeLoading();
        }
        // Registers the LiveData, or null when there is no model, in local slot 0 so its changes
        // reach onFieldChange with id 0.
        updateLiveDataRegistration(0, modelStarRangeIngData);


        if (page != null) {
            // read page::onDemarcate
            if (this.mPageOnDemarcateAndroidViewViewOnClickListener == null) {
                this.mPageOnDemarcateAndroidViewViewOnClickListener = new DemarcateClickListener();
            }
            // withPage would return null for a null page, but here it only ever receives a
            // non-null one.
            pageOnDemarcateAndroidViewViewOnClickListener = this.mPageOnDemarcateAndroidViewViewOnClickListener.withPage(page);
        }
        // read model.starRangeIngData.getValue()
        modelStarRangeIngDataSafeUnboxModelStarRangeIngData = androidx.databinding.ViewDataBinding.safeUnbox(modelStarRangeIngData != null ? modelStarRangeIngData.getValue() : null);
        if((dirtyFlags & 0xbL) != 0) {
            if(modelStarRangeIngDataSafeUnboxModelStarRangeIngData) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0xfL) != 0) {
            if(modelStarRangeIngDataSafeUnboxModelStarRangeIngData) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // 0xb leaves out the page bit 0x4, so alpha and text are recomputed only when the live
        // data, the model or a full invalidate changed. Example: loading true gives alpha 0.5 and
        // the _ing hint string; false or a null value gives 1.0 and the plain hint.
        if((dirtyFlags & 0xbL) != 0) {
            if(modelStarRangeIngDataSafeUnboxModelStarRangeIngData) {
                    modelStarRangeIngDataSafeUnboxModelStarRangeIngDataViewFloat10F0F5F = 0.5f;
            }
            else {
                    modelStarRangeIngDataSafeUnboxModelStarRangeIngDataViewFloat10F0F5F = 1.0f;
            }
            if(modelStarRangeIngDataSafeUnboxModelStarRangeIngData) {
                modelStarRangeIngDataTvIKnowAndroidStringApp_smartLockRangeUnlockHintIngTvIKnowAndroidStringAppSmartLockRangeUnlockHintString = tvIKnow.getResources().getString(R.string.app_smartLock_range_unlock_hint_ing);
            }
            else {
                modelStarRangeIngDataTvIKnowAndroidStringApp_smartLockRangeUnlockHintIngTvIKnowAndroidStringAppSmartLockRangeUnlockHintString = tvIKnow.getResources().getString(R.string.app_smartLock_range_unlock_hint);
            }
        }
            // The button is clickable only while not loading; a missing LiveData or value unboxes
            // to false, so it stays clickable.
            modelStarRangeIngDataPageSafeUnboxModelStarRangeIngDataFalsePageSafeUnboxModelStarRangeIngData = !modelStarRangeIngDataSafeUnboxModelStarRangeIngData;
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // api target 11

            if (getBuildSdkInt() >= 11) {

                // Alpha is applied only on API 11 and above, while the text below is set either
                // way.
                tvIKnow.setAlpha(modelStarRangeIngDataSafeUnboxModelStarRangeIngDataViewFloat10F0F5F);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIKnow, modelStarRangeIngDataTvIKnowAndroidStringApp_smartLockRangeUnlockHintIngTvIKnowAndroidStringAppSmartLockRangeUnlockHintString);
    }
    if ((dirtyFlags & 0xfL) != 0) {

            // Sets the listener and the clickable flag together, so a null page leaves no listener
            // and loading leaves the view unclickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvIKnow, pageOnDemarcateAndroidViewViewOnClickListener, modelStarRangeIngDataPageSafeUnboxModelStarRangeIngDataFalsePageSafeUnboxModelStarRangeIngData);
    }
  }
  // Listener Stub Implementations
    public static class DemarcateClickListener implements android.view.View.OnClickListener{
        /**
         * The page that clicks are forwarded to; each withPage call replaces it.
         */
        private com.quariria.nokey.ui.v2.control.VehicleSmartLockCustomActivity value;
        public DemarcateClickListener withPage(com.quariria.nokey.ui.v2.control.VehicleSmartLockCustomActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only reached after withPage returned this listener, which happens only with a
            // non-null page.
            this.value.onDemarcate(arg0); 
        }
    }
  // bit 0: model live data, bit 1: model, bit 2: page
  private long mDirtyFlags = -1;
  @Override
  public boolean hasPendingBindings() {
      // Any set bit, including the all-ones start value, means a pass is still owed.
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }
  public NokeyActivityVehicleSmartCustomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view into an array of 6 slots, using the id table above for slots
    // 2 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private NokeyActivityVehicleSmartCustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives one observed slot, for the range-loading LiveData; the array
    // slots are cast to the view types the parent expects.
    super(bindingComponent, root, 1
      , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
      , (com.quariria.nokey.ui.widget.TopTitleView) bindings[2]
      , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
      , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
      , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tags removes the binding markers from these views once they are captured.
    this.mboundView0.setTag(null);
    this.tvIKnow.setTag(null);
    setRootTag(root);
    // Schedules the first full pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing them; 0x8 falls inside both masks 0xf and 0xb, so
        // the next pass refreshes every bound view.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any variable id this layout does not declare, so callers can tell the
    // value was ignored.
    boolean variableSet = true;
      if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.v2.control.model.VehicleSmartLockCustomViewModel) variable);
      }
      else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.v2.control.VehicleSmartLockCustomActivity) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setModel(@Nullable com.quariria.nokey.ui.v2.control.model.VehicleSmartLockCustomViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
        // Bit 0x2 falls in both masks, so a new model refreshes alpha, text and click state.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  public void setPage(@Nullable com.quariria.nokey.ui.v2.control.VehicleSmartLockCustomActivity Page) {
    this.mPage = Page;
    synchronized(this) {
        // Bit 0x4 is only in mask 0xf, so a new page updates the click listener but not alpha or
        // text.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.page);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed field, the LiveData registered in executeBindings.
    switch (localFieldId) {
        case 0 :
            return onChangeModelStarRangeIngData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelStarRangeIngData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelStarRangeIngData, int fieldId) {
    // Only a whole-value change marks bit 0x1; returning true tells the base class a rebind is
    // needed.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
