/*
 * A settings page whose buttons drive ProBtn directly. Three image buttons pick image sets 1 to 3.
 * Three text buttons only fill the URL field with a preset address, and Go reads that field,
 * applies it as the content URL and shows the content. The other buttons show or hide the button
 * and the hint, or show content with whatever URL is current. urlEditText is assigned in
 * onCreateView and shared by the click handlers, so they work on the field from the most recent
 * inflation.
 */
package ru.welrizo.ProfitButtonDemo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import ru.welrizo.ProBtn.ProBtn;

public class SettingsFragment extends Fragment {

    EditText urlEditText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout params are not resolved against
        // a container; the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.main, null);

        // Kept as a field because the preset buttons write into it and Go reads it later, at click
        // time.
        urlEditText = (EditText)v.findViewById(R.id.contentUrlEditText);

        v.findViewById(R.id.shopImageButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProBtn.setImageSet(1);
            }
        });

        v.findViewById(R.id.surveyImageButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProBtn.setImageSet(2);
            }
        });

        v.findViewById(R.id.advertisingImageButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProBtn.setImageSet(3);
            }
        });

        // The preset buttons only change the text, so nothing reaches ProBtn until Go is pressed.
        v.findViewById(R.id.shopButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                urlEditText.setText("http://shop.example/store/m");
            }
        });

        v.findViewById(R.id.surveyButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                urlEditText.setText("http://survey.example/demo-survey");
            }
        });

        v.findViewById(R.id.advertisingButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                urlEditText.setText("http://m.adidas.com/");
            }
        });

        v.findViewById(R.id.goButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so any manual edit made after a preset is
                // included.
                String url = urlEditText.getText().toString();
                // Default to http when no scheme was typed
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }
                // The URL is set before showContent is called, so the content is requested with
                // the address just applied.
                ProBtn.setContentUrl(url);
                ProBtn.showContent();
            }
        });

        v.findViewById(R.id.showButtonButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only show takes the host activity, which is looked up through getActivity() when
                // the click happens.
                ProBtn.show(getActivity());
            }
        });

        v.findViewById(R.id.hideButtonButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProBtn.hide();
            }
        });

        v.findViewById(R.id.showHintButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProBtn.showHint();
            }
        });

        v.findViewById(R.id.hideHintButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProBtn.hideHint();
            }
        });

        v.findViewById(R.id.showContentButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike Go, this ignores the text field and uses whatever URL was last set, for
                // example by MyActivity's page listener.
                ProBtn.showContent();
            }
        });

        return v;
    }
}
