package com.solvirix.scientificstudy.library.model

class MyLibCommonModel
