package com.torritra.models.roomresponse;

public class RoomsItem {
}
