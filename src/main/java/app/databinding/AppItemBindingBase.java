/*
 * Holds the App variable and five view references for its subclass, which fills mApp and writes
 * values into these views. The views are set once in the constructor and never reassigned; mApp
 * stays null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.domain.app.model.App;

public abstract class AppItemBindingBase extends x0.m_2 {

    public App mApp;
    public final Button ctaButton;
    public final ImageView thumbView;
    public final TextView descriptionView;
    public final TextView socialContextView;
    public final TextView nameView;

    public AppItemBindingBase(Object bindingComponent, View root, Button ctaButton, ImageView thumbView, TextView descriptionView, TextView socialContextView, TextView nameView) {
        super(0, root, bindingComponent);
        this.ctaButton = ctaButton;
        this.thumbView = thumbView;
        this.descriptionView = descriptionView;
        this.socialContextView = socialContextView;
        this.nameView = nameView;
    }

}
