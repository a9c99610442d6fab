package com.solvirix.scientificstudy.Dashboard.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of the classroom page's Exam tab. Nothing makes one yet, so that tab shows an empty list.
 */
abstract class ExamAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
