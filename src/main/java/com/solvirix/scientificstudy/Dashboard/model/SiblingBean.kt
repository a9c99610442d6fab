package com.solvirix.scientificstudy.Dashboard.model

import com.solvirix.scientificstudy.Base.Model.Bean

class SiblingBean : Bean()
