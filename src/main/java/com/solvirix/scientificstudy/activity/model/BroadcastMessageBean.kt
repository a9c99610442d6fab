package com.solvirix.scientificstudy.activity.model

import com.solvirix.scientificstudy.Base.Model.Bean

class BroadcastMessageBean : Bean()
