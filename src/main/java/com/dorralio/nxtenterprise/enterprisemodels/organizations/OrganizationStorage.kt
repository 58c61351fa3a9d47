/*
 * Declares an empty class with no fields or behaviour of its own.
 */
package com.dorralio.nxtenterprise.enterprisemodels.organizations

class OrganizationStorage
