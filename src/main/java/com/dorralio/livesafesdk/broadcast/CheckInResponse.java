/*
 * Holds one check-in answer, read from JSON inside a Broadcast and built by the activity for
 * posting.
 */
package com.dorralio.livesafesdk.broadcast;

import com.google.gson.annotations.SerializedName;
import com.dorralio.livesafesdk.location.LatLng;

import java.util.Date;

class CheckInResponse {
	@SerializedName("responseCode")
	private StatusCode responseCode;
	@SerializedName("statusCodeType")
	private StatusCode statusCode;
	@SerializedName("location")
	private LatLng latLng;
	@SerializedName("dateCreated")
	private long dateCreatedInSeconds;

	public CheckInResponse() {
	}

	/**
	 * dateCreated is in seconds; multiplying the long by 1000 gives milliseconds, e.g.
	 * 1,600,000,000 becomes 1,600,000,000,000.
	 */
	public Date getDateCreated() {
		return new Date(dateCreatedInSeconds * 1000);
	}
	public LatLng getLatLng() {
		return latLng;
	}
	public StatusCode getResponseCode() {
		return responseCode;
	}

	public StatusCode getStatusCode(){
		return statusCode;
	}

	/**
	 * Wraps a single instance: every build returns that same object, so later setter calls change
	 * responses already built.
	 */
	public static class Builder {
		private CheckInResponse checkInResponse;
		public Builder() {
			checkInResponse = new CheckInResponse();
		}
		public CheckInResponse build() {
			return checkInResponse;
		}
		public Builder setLatLng(LatLng latLng){
			checkInResponse.latLng = latLng;
			return this;
		}

		public Builder setStatusCode(StatusCode statusCode){
			checkInResponse.statusCode = statusCode;
			return this;
		}
	}

	/**
	 * Each constant maps to its JSON string, e.g. HELP is written and read as "Help".
	 */
	public enum StatusCode {
		@SerializedName("Ok")
		OK,
		@SerializedName("Help")
		HELP,
		@SerializedName("Location")
		LOCATION,
		@SerializedName("None")
		NONE
	}
}
