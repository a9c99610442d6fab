/*
 * A Bean subclass that adds no fields or methods of its own.
 */
package com.solvirix.scientificstudy.classroom.model

import com.solvirix.scientificstudy.Base.Model.Bean

class TodayExamBean : Bean()
