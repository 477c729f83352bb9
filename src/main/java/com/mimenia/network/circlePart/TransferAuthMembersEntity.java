package com.mimenia.network.circlePart;

// Members that may take over a circle. The settings screen only counts them.
public class TransferAuthMembersEntity {
}
