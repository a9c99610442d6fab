package com.solvirix.scientificstudy.library.model.req

class AddEditFolderReq
