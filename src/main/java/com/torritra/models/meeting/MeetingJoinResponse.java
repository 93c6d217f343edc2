/*
 * Declares no fields or methods, so an instance carries no data and serves only as a type.
 */
package com.torritra.models.meeting;

public class MeetingJoinResponse {
}
