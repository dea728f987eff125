/*
 * Runs the purchase screen. onCreate schedules a delayed action, wires the submit button and
 * creates and connects a BillingHelper with a PremiumPurchaseListener. The three start*Purchase
 * methods follow the same steps. If skuDetails is empty they show a toast and stop. Otherwise they
 * find the entry whose productId matches their product, wrap it alone in a PurchaseBuilder and
 * launch the purchase flow through billingClient. The remaining methods close the screen or open
 * the privacy and terms pages with ACTION_VIEW.
 */
package free.vibrator.massager.ivibrate.app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import base.BaseActivity;

import com.android.billingclient.api.SkuDetails;

import free.vibrator.massager.ivibrate.app.R;

import handlers.SubmitClickListener;

import helpers.BillingHelper;
import helpers.PurchaseBuilder;
import helpers.PurchaseFlowParams;

import java.util.ArrayList;
import java.util.List;

import app.ui.DelayedScreenAction;
import app.ui.PremiumPurchaseListener;

import messages.Toasts;

public class PremiumActivity extends BaseActivity
{
    /**
     * Raw list of SkuDetails, empty at creation and not filled anywhere in this class; while it
     * stays empty, every purchase tap ends in the toast.
     */
    public List skuDetails = new ArrayList();
    /**
     * Assigned in onCreate; the purchase methods call launch on it, so they depend on onCreate
     * having run.
     */
    public BillingHelper billingClient;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);

        // Runs DelayedScreenAction on the main thread 3000 ms after creation.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedScreenAction(20, this), 3000L);

        AppCompatButton submit = findViewById(R.id.submit);
        submit.setOnClickListener(new SubmitClickListener(3, this));

        PremiumPurchaseListener listener = new PremiumPurchaseListener(this);
        billingClient = new BillingHelper(this, listener);
        // connect gets its own, separate PremiumPurchaseListener rather than the one passed to the
        // constructor.
        billingClient.connect(new PremiumPurchaseListener(this));
    }

    public void startLifetimePurchase(View v)
    {
        PurchaseBuilder purchaseBuilder;

        // Null is checked too because the field is public and can be replaced.
        if(skuDetails == null || skuDetails.size() == 0)
        {
            Toasts.show();
            return;
        }
        // The loop does not stop at a match, so a list holding the same product twice launches the
        // flow twice; with no match nothing happens and no toast is shown.
        for (Object item: this.skuDetails)
        {
            // An element that is not a SkuDetails throws ClassCastException here.
            SkuDetails skuDetails = (SkuDetails) item;
            // Get the SkuDetails for the "lifetime" product
            if(skuDetails.b.optString("productId").equals("lifetime"))
            {
                purchaseBuilder = new PurchaseBuilder();
                ArrayList skuList = new ArrayList<>();
                // A one-item list limits the flow to the matched product.
                skuList.add(skuDetails);
                purchaseBuilder.skuDetailsList = skuList;

                PurchaseFlowParams purchaseParams = purchaseBuilder.build();
                billingClient.launch(this, purchaseParams);
            }
        }
    }

    public void startMonthlyPurchase(View v)
    {
        PurchaseBuilder purchaseBuilder;

        if (this.skuDetails == null || skuDetails.size() == 0)
        {
            Toasts.show();
            return;
        }
        for (Object item: this.skuDetails)
        {
            SkuDetails skuDetails = (SkuDetails) item;
            // Get the SkuDetails for the "monthly_sub" product
            if (skuDetails.b.optString("productId").equals("monthly_sub"))
            {
                purchaseBuilder = new PurchaseBuilder();
                ArrayList skuList = new ArrayList<>();
                skuList.add(skuDetails);
                purchaseBuilder.skuDetailsList = skuList;

                PurchaseFlowParams purchaseParams = purchaseBuilder.build();
                billingClient.launch(this, purchaseParams);
            }
        }
    }

    public void startWeeklyPurchase(View v)
    {
        PurchaseBuilder purchaseBuilder;

        if(this.skuDetails == null || skuDetails.size() == 0)
        {
            Toasts.show();
            return;
        }
        for (Object item: this.skuDetails)
        {
            SkuDetails skuDetails = (SkuDetails) item;
            // Get the SkuDetails for the "weekly_sub" product
            if(skuDetails.b.optString("productId").equals("weekly_sub"))
            {
                purchaseBuilder = new PurchaseBuilder();
                ArrayList skuList = new ArrayList<>();
                skuList.add(skuDetails);
                purchaseBuilder.skuDetailsList = skuList;

                PurchaseFlowParams purchaseParams = purchaseBuilder.build();
                billingClient.launch(this, purchaseParams);
            }
        }
    }

    public void closeView(View v)
    {
        this.finish();
    }

    public void gotoPrivacy(View v)
    {
        // If no installed app can handle this ACTION_VIEW intent, startActivity throws
        // ActivityNotFoundException; gotoTerms behaves the same way.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://appsite.example/privacy-policy"));
        activity.startActivity(intent);
    }

    public void gotoTerms(View v)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://appsite.example/terms-of-use"));
        activity.startActivity(intent);
    }
}
