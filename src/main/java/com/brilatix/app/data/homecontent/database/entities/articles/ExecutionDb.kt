/*
 * Declares a fieldless Room entity for table executions that implements java.io.Serializable.
 */
package com.brilatix.app.data.homecontent.database.entities.articles

import androidx.room.Entity

import java.io.Serializable

@Entity(tableName = "executions")
class ExecutionDb : Serializable
