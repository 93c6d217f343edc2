package com.torritra.models.livestatus;

public class LiveStatusCallResponse {
}
