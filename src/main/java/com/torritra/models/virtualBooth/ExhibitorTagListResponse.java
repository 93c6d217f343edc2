package com.torritra.models.virtualBooth;

public class ExhibitorTagListResponse {
}
