/*
 * Adds nothing to Bean; only the base response fields are read.
 */
package com.solvirix.scientificstudy.library.model

import com.solvirix.scientificstudy.Base.Model.Bean

class OverviewBean : Bean()
