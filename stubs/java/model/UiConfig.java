// Stand-in for UpdateAppUtils 2.x (model): which update dialog to show; "CUSTOM" inflates customLayoutId, anything else is a plain dialog.
package model;

public class UiConfig {
    private String uiType = "SIMPLE";
    private int customLayoutId;

    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public int getCustomLayoutId() {
        return customLayoutId;
    }

    public void setCustomLayoutId(int customLayoutId) {
        this.customLayoutId = customLayoutId;
    }
}
