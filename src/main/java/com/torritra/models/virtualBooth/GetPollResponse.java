package com.torritra.models.virtualBooth;

public class GetPollResponse {
}
