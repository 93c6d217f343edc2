/*
 * A navigation tab for the mobile app: section meta name and id, integrated app id, label, SVG
 * icon, embed code and visibility, all nullable strings. WebTabItem extends it, so any field added
 * here also appears on web tabs.
 */
package com.torritra.models.statecall;

public class MobileTabItem {
    private String eventSectionMetaName;
    private String eventSectionMetaId;
    private String integratedAppId;
    private String label;
    private String svgIcon;
    private String embedCode;
    private String visibleTo;

    public String getEventSectionMetaName() {
        return eventSectionMetaName;
    }

    public String getEventSectionMetaId() {
        return eventSectionMetaId;
    }

    public String getIntegratedAppId() {
        return integratedAppId;
    }

    public String getLabel() {
        return label;
    }

    public String getSvgIcon() {
        return svgIcon;
    }

    public String getEmbedCode() {
        return embedCode;
    }

    public String getVisibleTo() {
        return visibleTo;
    }
}
