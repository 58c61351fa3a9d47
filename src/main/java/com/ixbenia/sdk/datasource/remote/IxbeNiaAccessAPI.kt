/*
 * Retrofit declarations for the access backend: token refresh, login, pass issue and credential
 * status. Each method returns an unexecuted Call. Every path starts with "/", so Retrofit resolves
 * it from the root of the base URL and drops any path the base URL carries.
 */
package com.ixbenia.sdk.datasource.remote

import com.ixbenia.sdk.model.CredentialDetails
import com.ixbenia.sdk.model.LoginResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

internal interface IxbeNiaAccessAPI {
	@Headers(
		"Content-Type: application/json",
		"accept: application/json",
	)
	@GET("/auth/user-access-token")
	fun refreshUserToken(
		@Header("Authorization") userToken: String
	): Call<String>

	@Headers(
		"Content-Type:application/json",
		"Accept:application/vnd.zalmelia.v2+json",
		"os-type:android"
	)
	@POST("/sessions")
	fun loginWithBody(@Body signInBody: Map<String,String>): Call<LoginResponse>

	@Headers(
		"Content-Type: application/json",
		"Accept:application/vnd.zalmelia.v2+json",
		"os-type:android"
	)
	/**
	 * origoUUID is substituted into the path, and the token is sent unchanged as the Authorization
	 * header.
	 */
	@POST("/epi/origo/{origoUUID}/passes")
	fun hidIssuePass(
		@Header("Authorization") token : String,
		@Path("origoUUID") origoUUID: String
	) : Call<Map<String,String>>

	@GET("/credentials/{credentialId}")
	fun getCredentialStatus(
		@Path("credentialId") credentialId : String
	) : Call<CredentialDetails>
}
