package com.example.android.trivialdrivesample.util;

import java.util.Map;

/**
 * Receives a paid purchase from GoogleBilling as "originalJson" and "signature".
 */
public interface PayListener {
    void onPayFinished(Map<String, String> paramMap);
}
