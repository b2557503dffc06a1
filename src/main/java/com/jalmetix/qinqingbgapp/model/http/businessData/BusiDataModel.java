/*
 * Model class that declares no fields or methods.
 */
package com.jalmetix.qinqingbgapp.model.http.businessData;

public class BusiDataModel {
}
