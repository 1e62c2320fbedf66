/*
 * Connects a ContactViewHolder to the five TextViews of its layout and disconnects them on unbind.
 * Each lookup uses findRequiredViewAsType, so a source missing any of the five IDs stops
 * construction with an exception instead of leaving a field null.
 */
package com.ralleria.prophetekacou.view.contact;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;

public class ContactViewHolder_ViewBinding implements Unbinder {
  private ContactViewHolder target;

  public ContactViewHolder_ViewBinding(ContactViewHolder target, View source) {
    this.target = target;

    target.mAssNameView = Utils.findRequiredViewAsType(source, R.id.assNameView, "field 'mAssNameView'", TextView.class);
    target.mRulerNameView = Utils.findRequiredViewAsType(source, R.id.rulerNameView, "field 'mRulerNameView'", TextView.class);
    // The two telephone views come from separate IDs, telView1 and telView2, and both must exist.
    target.mTelView1 = Utils.findRequiredViewAsType(source, R.id.telView1, "field 'mTelView1'", TextView.class);
    target.mTelView2 = Utils.findRequiredViewAsType(source, R.id.telView2, "field 'mTelView2'", TextView.class);
    target.mGeoSituationView = Utils.findRequiredViewAsType(source, R.id.geoSituationView, "field 'mGeoSituationView'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes this call one-shot; the local copy still lets the fields be
    // cleared.
    this.target = null;

    target.mAssNameView = null;
    target.mRulerNameView = null;
    target.mTelView1 = null;
    target.mTelView2 = null;
    target.mGeoSituationView = null;
  }
}
