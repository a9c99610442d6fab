/*
 * Six operations with no default bodies, so an implementer must supply all of them, including
 * getUserModel, which must return a non-null UserModel.
 */
package com.solvirix.scientificstudy.classroom.navigator

import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.classroom.model.AddClassModel

/**
 * The screen behind a class form: shows the form's errors, blocks and frees the screen while it
 * works, gives the signed-in user and fills the class to save.
 */
interface AddClassNavigator {
    fun showTitleError(err: String)

    fun showDateError(err: String)

    fun enableUserInteraction()

    fun disableUserInteraction()

    fun getUserModel(): UserModel

    fun saveClass(input: AddClassModel)
}
