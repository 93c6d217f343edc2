package com.torritra.models.profile;

public class BriefcaseActionRequest {
}
