package com.solvirix.scientificstudy.library

import android.widget.AbsSpinner
import android.widget.SpinnerAdapter
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAdapterView

/**
 * AbsSpinner as a device runs it: Robolectric's own shadow tells the listener of a setSelection at
 * once with no row view, a device after layout with the row shown.
 */
@Implements(AbsSpinner::class)
class AbsSpinnerAsOnDevice : ShadowAdapterView<SpinnerAdapter>()
