package com.torritra.models.virtualBooth;

public class MembersItem {
}
