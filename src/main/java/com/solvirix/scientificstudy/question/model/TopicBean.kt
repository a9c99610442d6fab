package com.solvirix.scientificstudy.question.model

import com.solvirix.scientificstudy.Base.Model.Bean

class TopicBean : Bean()
