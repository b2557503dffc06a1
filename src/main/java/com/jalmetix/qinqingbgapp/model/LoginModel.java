/*
 * Pairs a User, in customer, with a string, customer_aes; both are stored and returned exactly as
 * set, and the class adds no logic over BaseEntity.
 */
package com.jalmetix.qinqingbgapp.model;

import com.steptowin.core.common.BaseEntity;

public class LoginModel extends BaseEntity{

   private User customer;
   private String customer_aes;

   public User getCustomer() {
      return customer;
   }

   public void setCustomer(User customer) {
      this.customer = customer;
   }

   public String getCustomer_aes() {
      return customer_aes;
   }

   public void setCustomer_aes(String customer_aes) {
      this.customer_aes = customer_aes;
   }
}
