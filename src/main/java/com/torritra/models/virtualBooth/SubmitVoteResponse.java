/*
 * Declares no fields, so nothing from the vote response is kept.
 */
package com.torritra.models.virtualBooth;

public class SubmitVoteResponse {
}
